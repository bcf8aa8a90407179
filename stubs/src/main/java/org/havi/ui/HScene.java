package org.havi.ui;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Stand-in for the HAVi scene a Blu-ray player gives an xlet: the 1920x1080 graphics plane over
 * the video. What the xlet draws through getGraphics lands in the plane; paint shows the plane
 * scaled to the component, which is how the launcher's window shows it. Key events go to the
 * scene's key listeners, as the player delivers the remote's keys.
 */
public class HScene extends Container
{
   private final BufferedImage plane = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_ARGB);

   HScene()
   {
      setBounds(0, 0, plane.getWidth(), plane.getHeight());
   }

   public Graphics getGraphics()
   {
      return plane.createGraphics();
   }

   public void paint(Graphics g)
   {
      g.drawImage(plane, 0, 0, getWidth(), getHeight(), null);
   }
}
