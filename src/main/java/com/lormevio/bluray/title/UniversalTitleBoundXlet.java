/*
 * Lets other xlets read, write and delete files in this application's persistent storage by
 * binding itself in the IXC registry under the name "DataIO". initXlet stores the XletContext and
 * then binds, and destroyXlet unbinds before the base class teardown. The stored context is used
 * both for unbinding and for building every file path, so setFile and getFile depend on initXlet
 * having run. A file name is resolved under the persistent root, then the org id, then the app id,
 * and any name whose canonical path falls outside that directory is rejected. Remote callers see
 * every failure as a RemoteException.
 */
package com.lormevio.bluray.title;

import com.lormevio.bluray.data.DataIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.rmi.RemoteException;

import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.io.ixc.IxcRegistry;

import unnamed.BaseXlet;
import unnamed.DebugLog;

public class UniversalTitleBoundXlet extends BaseXlet implements DataIO
{
   //---------------------------------------------------
   private XletContext xletContext;

  //---------------------------------------------------
   public void initXlet(XletContext xletContext)
      throws XletStateChangeException
   {
      try
      {
         super.initXlet(xletContext);

         DebugLog.log(1,"UniversalTitleBoundXlet - initXlet[start]");

         // The context is stored before the bind below because a remote setFile or getFile can
         // arrive once the binding exists, and both read xletContext to build paths.
         this.xletContext = xletContext;

         try
         {
            DebugLog.log(1, "Binding DataIO");
            // A failed bind is logged and swallowed, so initXlet still completes and the xlet runs
            // without the DataIO service.
            IxcRegistry.bind(xletContext, "DataIO", this);
         }
         catch(Exception e)
         {
            DebugLog.log(1, "Failed to bind DataIO", e);
            e.printStackTrace();
         }
      }
      finally
      {
         // The finally block writes the end log even when super.initXlet throws
         // XletStateChangeException.
         DebugLog.log(1,"UniversalTitleBoundXlet - initXlet[end]");
      }
   }

   //---------------------------------------------------
   public void startXlet()
      throws XletStateChangeException
   {
      try
      {
         DebugLog.log(1,"UniversalTitleBoundXlet - startXlet[start]");

         super.startXlet();
      }
      finally
      {
         DebugLog.log(1,"UniversalTitleBoundXlet - startXlet[end]");
      }
   }

   //---------------------------------------------------
   public void destroyXlet(boolean unconditional)
      throws XletStateChangeException
   {
      DebugLog.log(1,"UniversalTitleBoundXlet - destroyXlet[start]");

      try
      {
         DebugLog.log(1, "unbind DataIO");
         // Unbind failures are only logged, so super.destroyXlet below always runs.
         IxcRegistry.unbind(xletContext, "DataIO");
      }
      catch(Exception e)
      {
         DebugLog.log(1, "Failed to unbind DataIO", e);
         e.printStackTrace();
      }

      super.destroyXlet(unconditional);
   }

   //---------------------------------------------------
   public void setFile(String fileName, byte[] contents)
      throws RemoteException
   {
      try
      {
         File file = getPersistentFile(fileName);

         // Passing null contents deletes the file. File.delete reports failure only through its
         // ignored return value, so deleting a missing file raises nothing.
         if (contents == null)
         {
            file.delete();
         }
         else
         {
            writeFile(file, contents);
         }
      }
      catch (Exception e)
      {
         // Every failure is wrapped with its cause, including the IllegalArgumentException from
         // the path check, so remote callers get one exception type.
         throw new RemoteException("Unable to setFile " + fileName, e);
      }
   }

   //---------------------------------------------------
   private void writeFile(File file, byte[] buffer)
      throws IOException
   {
      // FileOutputStream replaces any existing content, and the stream is closed in finally even
      // when write throws.
      FileOutputStream fos = new FileOutputStream(file);

      try
      {
         fos.write(buffer);
      }
      finally
      {
         fos.close();
      }
   }

   //---------------------------------------------------
   private byte[] readFile(File file)
      throws IOException
   {
      FileInputStream fis = new FileInputStream(file);
      // The buffer is sized from the file length before reading. Example: for a 10-byte file, a
      // first read of 6 bytes moves position to 6 and the next read asks for the remaining 4. The
      // loop stops when the buffer is full or read returns -1.
      byte[] buffer = new byte[(int) file.length()];

      try
      {
         int numRead;
         int position = 0;

            while(position < buffer.length &&
                  (numRead = fis.read(buffer, position, buffer.length - position)) != -1)
         {
            position += numRead;
         }
      }
      finally
      {
         fis.close();
      }

      return buffer;
   }

   //---------------------------------------------------
   public byte[] getFile(String fileName)
      throws RemoteException
   {
      try
      {
         return readFile(getPersistentFile(fileName));
      }
      catch (Exception e)
      {
         throw new RemoteException("Unable to getFile " + fileName, e);
      }
   }

   //---------------------------------------------------
   private File getPersistentFile(String fileName)
   {
      StringBuffer sb = new StringBuffer();
      // The path takes the form root, org id, app id, then the name, joined by File.separator.
      // baseDir is captured before the name is appended and keeps its trailing separator.
      sb.append(System.getProperty("dvb.persistent.root"));
      sb.append(File.separator);
      sb.append(xletContext.getXletProperty("dvb.org.id"));
      sb.append(File.separator);
      sb.append(xletContext.getXletProperty("dvb.app.id"));
      sb.append(File.separator);
      String baseDir = sb.toString();
      sb.append(fileName);

      DebugLog.log(1, sb.toString());

      File file = new File(sb.toString());

      // A name such as "../x" resolves to a canonical path outside baseDir and is rejected here.
      if (!isWithin(new File(baseDir), file))
      {
         throw new IllegalArgumentException("File outside persistent storage: " + fileName);
      }

      return file;
   }

   //---------------------------------------------------
   private static boolean isWithin(File base, File file)
   {
      try
      {
         // Canonical paths resolve "." and ".." segments and symbolic links before the prefix
         // comparison.
         String basePath = base.getCanonicalPath();
         String filePath = file.getCanonicalPath();

         // getCanonicalPath drops any trailing separator, so one is added back. Without it, a base
         // of /p/1/2 would accept /p/1/22/f as a prefix match.
         if (!basePath.endsWith(File.separator))
         {
            basePath = basePath + File.separator;
         }

         return filePath.startsWith(basePath);
      }
      catch (IOException e)
      {
         // A path that cannot be canonicalised is treated as outside the directory, so
         // getPersistentFile throws.
         return false;
      }
   }
}
