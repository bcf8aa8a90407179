package stubs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the title's BD-Live server, which is not rebuilt. It runs on this machine and
 * works from a folder of files:
 * - GET /<path> answers with the folder's file <path> (the feed index, guide, content feed and
 *   usage counts the title downloads), or 404.
 * - POST /BDLiveServices/service.asmx/UserAPI takes the form field xmlString, a User API request.
 *   For the action ReceiveOneAccountInfo it answers with the account in users/<userId>.xml of the
 *   folder, or 404 when there is none.
 * Each request is logged on standard output.
 *
 * usage: BdLiveServer <folder> [<port>] (port 8088 when left out, 0 for any free port)
 */
public class BdLiveServer
{
   public static final String USER_API = "/BDLiveServices/service.asmx/UserAPI";

   public static void main(String[] args) throws Exception
   {
      if (args.length == 0)
      {
         System.err.println("usage: BdLiveServer <folder> [<port>]");
         System.exit(2);
      }
      HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8088);
      System.out.println("BD-Live stand-in serves " + new File(args[0]).getAbsolutePath()
            + "; start the title with -Dbdlive.host=localhost:" + server.getAddress().getPort());
   }

   /** Starts the server on localhost; port 0 takes any free port (see getAddress()). */
   public static HttpServer start(File folder, int port) throws IOException
   {
      HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
      server.createContext("/", new FileHandler(folder));
      server.createContext(USER_API, new UserApiHandler(new File(folder, "users")));
      server.start();
      return server;
   }

   static void answer(HttpExchange exchange, int status, byte[] body) throws IOException
   {
      System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
      if (body != null)
      {
         exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
      }
      exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
      if (body != null)
      {
         OutputStream out = exchange.getResponseBody();
         out.write(body);
         out.close();
      }
      exchange.close();
   }

   static byte[] read(InputStream in) throws IOException
   {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      while ((n = in.read(buffer)) != -1)
      {
         bytes.write(buffer, 0, n);
      }
      in.close();
      return bytes.toByteArray();
   }

   /** The folder's documents, by path. */
   static class FileHandler implements HttpHandler
   {
      private final File folder;

      FileHandler(File folder)
      {
         this.folder = folder;
      }

      public void handle(HttpExchange exchange) throws IOException
      {
         File file = new File(folder, exchange.getRequestURI().getPath());
         if (!exchange.getRequestMethod().equals("GET"))
         {
            answer(exchange, 405, null);
         }
         else if (!file.isFile())
         {
            answer(exchange, 404, null);
         }
         else
         {
            answer(exchange, 200, read(new FileInputStream(file)));
         }
      }
   }

   /** The User API: reads the posted request and answers from the folder's accounts. */
   static class UserApiHandler implements HttpHandler
   {
      private final File users;

      UserApiHandler(File users)
      {
         this.users = users;
      }

      public void handle(HttpExchange exchange) throws IOException
      {
         try
         {
            if (!exchange.getRequestMethod().equals("POST"))
            {
               answer(exchange, 405, null);
               return;
            }
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document request = builder.parse(new InputSource(new StringReader(formField(
                  new String(read(exchange.getRequestBody()), "UTF-8"), "xmlString"))));
            Element user = (Element) request.getDocumentElement().getElementsByTagName("user").item(0);
            if (!"User".equals(request.getDocumentElement().getAttribute("type")) || user == null
                  || !"ReceiveOneAccountInfo".equals(user.getAttribute("action")))
            {
               answer(exchange, 400, null);
               return;
            }
            String userId = user.getElementsByTagName("userId").item(0).getTextContent();
            System.out.println("UserAPI ReceiveOneAccountInfo " + userId + " (Current-User-Id "
                  + exchange.getRequestHeaders().getFirst("Current-User-Id") + ")");
            File account = new File(users, userId + ".xml");
            if (!account.isFile())
            {
               answer(exchange, 404, null);
               return;
            }
            // The answer is the request's envelope as a response, holding the stored account.
            Document response = builder.newDocument();
            Element api = (Element) response.importNode(request.getDocumentElement(), false);
            api.setAttribute("messageType", "Response");
            Element found = (Element) response.importNode(builder.parse(account).getDocumentElement(), true);
            found.setAttribute("type", user.getAttribute("type"));
            found.setAttribute("typeId", user.getAttribute("typeId"));
            found.setAttribute("action", user.getAttribute("action"));
            api.appendChild(found);
            response.appendChild(api);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(response), new StreamResult(out));
            answer(exchange, 200, out.toByteArray());
         }
         catch (Exception e)
         {
            System.out.println("UserAPI: " + e);
            answer(exchange, 400, null);
         }
      }

      /** The value of one field of a URL-encoded form, or "" when the form lacks it. */
      private static String formField(String form, String name) throws IOException
      {
         String[] fields = form.split("&");
         for (int i = 0; i < fields.length; i++)
         {
            if (fields[i].startsWith(name + "="))
            {
               return URLDecoder.decode(fields[i].substring(name.length() + 1), "UTF-8");
            }
         }
         return "";
      }
   }
}
