package org.havi.ui;

/**
 * Stand-in for the player's scene factory: every xlet of the disc shares the one default scene.
 */
public class HSceneFactory
{
   private static final HSceneFactory instance = new HSceneFactory();

   private final HScene scene = new HScene();

   public static HSceneFactory getInstance()
   {
      return instance;
   }

   public HScene getDefaultHScene()
   {
      return scene;
   }
}
