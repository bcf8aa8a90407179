package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import stubs.BdLiveServer;

/** The account lookup, posted to the stand-in BD-Live server, which holds the accounts in files. */
public class UserAccountServiceTest
{
   private static HttpServer server;
   private static int checks;

   @BeforeClass
   public static void startServer() throws Exception
   {
      server = BdLiveServer.start(new File(UserAccountServiceTest.class.getResource("/bdlive").toURI()), 0);
   }

   @AfterClass
   public static void stopServer()
   {
      server.stop(0);
   }

   private static UserAccountService service()
   {
      return new UserAccountService("localhost:" + server.getAddress().getPort(), new HttpSession()
      {
         public void checkEnabled()
         {
            checks++;
         }
      });
   }

   @Test
   public void lookupReturnsTheAccountTheServerHolds() throws Exception
   {
      checks = 0;
      ReportInfo account = service().fetchAccountInfo("1001");
      assertEquals("Dana Whitfield", account.getName());
      assertEquals("dana@example.com", account.getEmail());
      assertEquals(1, checks);
   }

   @Test
   public void lookupOfAnUnknownAccountThrows() throws Exception
   {
      try
      {
         // The id reaches the server escaped and encoded, and the server holds no such account.
         service().fetchAccountInfo("a<b&c");
         fail();
      }
      catch (Exception expected)
      {
      }
   }
}
