/*
 * Tests the file store that UniversalTitleBoundXlet publishes through the inter-xlet registry.
 * Each test starts the xlet with its own empty persistent root and looks the store up from a
 * second xlet context of the same organisation. It then writes, reads, overwrites and deletes
 * files through that store, and checks both the remote answers and the files under the root. The
 * last test checks that the store's binding is gone after destroy.
 */
package com.lormevio.bluray.title;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.rmi.RemoteException;

import javax.tv.xlet.Xlet;

import org.dvb.io.ixc.IxcRegistry;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.lormevio.bluray.data.DataIO;

import stubs.Launcher;
import stubs.PlayerXletContext;

public class UniversalTitleBoundXletTest
{
   private File root;
   private Xlet xlet;
   private DataIO store;

   @Before
   public void startStore() throws Exception
   {
      // createTempFile and then delete yield a unique path that does not exist yet, so each test's
      // store starts empty under its own root.
      root = File.createTempFile("persistent", "");
      root.delete();
      System.setProperty("dvb.persistent.root", root.getPath());
      Launcher.setUpPlayer();
      xlet = Launcher.start(UniversalTitleBoundXlet.class.getName(), "1");
      // A second xlet of the same disc looks the store up, as on a player.
      store = (DataIO) IxcRegistry.lookup(new PlayerXletContext(Launcher.ORG_ID, "2"), "/1/1/DataIO");
   }

   @After
   public void stopStore()
   {
      // Stops the xlets launched for the test, so the next test's start binds the store anew.
      Launcher.destroyAll();
   }

   @Test
   public void anotherXletWritesReadsOverwritesAndDeletesFiles() throws Exception
   {
      store.setFile("state.bin", new byte[] {1, 2, 3});
      assertArrayEquals(new byte[] {1, 2, 3}, store.getFile("state.bin"));

      store.setFile("state.bin", new byte[] {9});
      assertArrayEquals(new byte[] {9}, store.getFile("state.bin"));
      // The file lands under the root at 1/1, the same two segments as in the lookup name
      // "/1/1/DataIO".
      assertTrue(new File(root, "1/1/state.bin").isFile());

      // Null content deletes the file, and reading the deleted file must fail with a
      // RemoteException.
      store.setFile("state.bin", null);
      assertFalse(new File(root, "1/1/state.bin").exists());
      try
      {
         store.getFile("state.bin");
         fail("a deleted file was read");
      }
      catch (RemoteException expected)
      {
      }
   }

   @Test
   public void namesOutsideTheStorageFolderAreRefused() throws Exception
   {
      try
      {
         store.setFile("../escape.bin", new byte[] {1});
         fail("a name outside the storage folder was written");
      }
      catch (RemoteException expected)
      {
      }
      // From the storage folder root/1/1, "../escape.bin" would resolve to root/1/escape.bin; this
      // check shows the refused write left nothing there.
      assertFalse(new File(root, "1/escape.bin").exists());
      try
      {
         store.getFile("../../x");
         fail("a name outside the storage folder was read");
      }
      catch (RemoteException expected)
      {
      }
   }

   @Test
   public void destroyUnbindsTheStore() throws Exception
   {
      Launcher.destroyAll();
      try
      {
         // After destroyAll the lookup must throw NotBoundException rather than hand back the old
         // store.
         IxcRegistry.lookup(new PlayerXletContext(Launcher.ORG_ID, "2"), "/1/1/DataIO");
         fail("DataIO still bound after destroyXlet");
      }
      catch (java.rmi.NotBoundException expected)
      {
      }
   }
}
