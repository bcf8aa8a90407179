package com.lormevio.bluray.sidecar;

/**
 * A named command exchanged with the second-screen companion, either way. The id pairs the
 * command with its response; the argument is free text and may be empty.
 */
public class SidecarCommand
{
   private final String id;
   private final String name;
   private final String argument;

   public SidecarCommand(String id, String name, String argument)
   {
      this.id = id;
      this.name = name;
      this.argument = argument;
   }

   public String getId()
   {
      return id;
   }

   public String getName()
   {
      return name;
   }

   public String getArgument()
   {
      return argument;
   }
}
