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
import org.w3c.dom.NodeList;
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
 * - POST /BDLiveServices/service.asmx/StatsAPI takes the form field xmlString, a Stats API
 *   request. For the action ReportStats it stores the report's events after the ones stored
 *   before for the same session (the header Session-Id) in stats/<session>.xml of the folder, and
 *   answers with the number of events stored for the session.
 * - GET /stream?content=<id>&readRate=<r>&writeRate=<w>[&offset=<o>] asks where to stream a
 *   content, and is answered from its stream table tables/<id>.xml (see StreamHandler).
 * Each request is logged on standard output.
 *
 * usage: BdLiveServer <folder> [<port>] (port 8088 when left out, 0 for any free port)
 */
public class BdLiveServer
{
   public static final String USER_API = "/BDLiveServices/service.asmx/UserAPI";
   public static final String STATS_API = "/BDLiveServices/service.asmx/StatsAPI";
   public static final String STREAM = "/stream";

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
      server.createContext(STATS_API, new StatsApiHandler(new File(folder, "stats")));
      server.createContext(STREAM, new StreamHandler(new File(folder, "tables")));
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

   /** The API request that the form posted to exchange holds in its field xmlString. */
   static Document readRequest(HttpExchange exchange, DocumentBuilder builder) throws Exception
   {
      return builder.parse(new InputSource(new StringReader(formField(
            new String(read(exchange.getRequestBody()), "UTF-8"), "xmlString"))));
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

   /**
    * The answer to a request: the request's envelope as a response, holding part, which takes the
    * type, typeId and action of the request's element asked.
    */
   static byte[] respond(DocumentBuilder builder, Document request, Element asked, Element part) throws Exception
   {
      Document response = builder.newDocument();
      Element api = (Element) response.importNode(request.getDocumentElement(), false);
      api.setAttribute("messageType", "Response");
      Element found = (Element) response.importNode(part, true);
      found.setAttribute("type", asked.getAttribute("type"));
      found.setAttribute("typeId", asked.getAttribute("typeId"));
      found.setAttribute("action", asked.getAttribute("action"));
      api.appendChild(found);
      response.appendChild(api);
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      TransformerFactory.newInstance().newTransformer().transform(new DOMSource(response), new StreamResult(out));
      return out.toByteArray();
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

   /**
    * A service API: it takes a posted request whose envelope has the type and whose element part
    * asks for the action, and answers with the part that take gives. Another method is answered
    * 405; another request, or one that fails, 400.
    */
   abstract static class ApiHandler implements HttpHandler
   {
      private final String type;
      private final String part;
      private final String action;

      ApiHandler(String type, String part, String action)
      {
         this.type = type;
         this.part = part;
         this.action = action;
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
            Document request = readRequest(exchange, builder);
            Element asked = (Element) request.getDocumentElement().getElementsByTagName(part).item(0);
            if (!type.equals(request.getDocumentElement().getAttribute("type")) || asked == null
                  || !action.equals(asked.getAttribute("action")))
            {
               answer(exchange, 400, null);
               return;
            }
            Element found = take(exchange, builder, asked);
            if (found != null)
            {
               answer(exchange, 200, respond(builder, request, asked, found));
            }
         }
         catch (Exception e)
         {
            System.out.println(type + "API: " + e);
            answer(exchange, 400, null);
         }
      }

      /** Carries the request out: the part to answer with, or null once it has answered otherwise. */
      abstract Element take(HttpExchange exchange, DocumentBuilder builder, Element asked) throws Exception;
   }

   /** The User API: answers from the folder's accounts. */
   static class UserApiHandler extends ApiHandler
   {
      private final File users;

      UserApiHandler(File users)
      {
         super("User", "user", "ReceiveOneAccountInfo");
         this.users = users;
      }

      Element take(HttpExchange exchange, DocumentBuilder builder, Element user) throws Exception
      {
         String userId = user.getElementsByTagName("userId").item(0).getTextContent();
         System.out.println("UserAPI ReceiveOneAccountInfo " + userId + " (Current-User-Id "
               + exchange.getRequestHeaders().getFirst("Current-User-Id") + ")");
         File account = new File(users, userId + ".xml");
         if (!account.isFile())
         {
            answer(exchange, 404, null);
            return null;
         }
         return builder.parse(account).getDocumentElement();
      }
   }

   /** The Stats API: keeps each session's reported events, in order, in a file of its own. */
   static class StatsApiHandler extends ApiHandler
   {
      private final File stats;

      StatsApiHandler(File stats)
      {
         super("Stats", "stats", "ReportStats");
         this.stats = stats;
      }

      Element take(HttpExchange exchange, DocumentBuilder builder, Element report) throws Exception
      {
         String session = exchange.getRequestHeaders().getFirst("Session-Id");
         if (session == null || !session.matches("[A-Za-z0-9_-]+"))
         {
            throw new IllegalArgumentException("no valid Session-Id");
         }
         File file = new File(stats, session + ".xml");
         Document stored;
         if (file.isFile())
         {
            stored = builder.parse(file);
         }
         else
         {
            stored = builder.newDocument();
            Element root = stored.createElement("session");
            root.setAttribute("id", session);
            root.setAttribute("application", report.getAttribute("application"));
            root.setAttribute("version", report.getAttribute("version"));
            stored.appendChild(root);
         }
         NodeList events = report.getElementsByTagName("event");
         for (int i = 0; i < events.getLength(); i++)
         {
            stored.getDocumentElement().appendChild(stored.importNode(events.item(i), true));
         }
         stats.mkdirs();
         TransformerFactory.newInstance().newTransformer().transform(new DOMSource(stored), new StreamResult(file));
         int count = stored.getDocumentElement().getElementsByTagName("event").getLength();
         System.out.println("StatsAPI ReportStats " + events.getLength() + " event(s), session " + session
               + " has " + count);
         Element part = stored.createElement("stats");
         part.appendChild(stored.createElement("stored")).setTextContent(String.valueOf(count));
         return part;
      }
   }

   /**
    * The stream requests. A content's stream table, tables/<id>.xml, is
    * <stream playlistId=".."><variant rate=".."><segment offset=".." .../>...</variant>...</stream>,
    * its variants listed by the rate (bytes a second) they need, lowest first. The answer,
    * <stream playlistId=".." segment=".." offset=".."/>, names the variant that the slower of the
    * client's read and write rates affords (the first when the client gives no rates), at the place
    * of the segment whose offset the request gives (the first without one), counted from 1; its
    * offset is 0 when the content has no table, no variant fits or the place lies past the variant.
    */
   static class StreamHandler implements HttpHandler
   {
      private final File tables;

      StreamHandler(File tables)
      {
         this.tables = tables;
      }

      public void handle(HttpExchange exchange) throws IOException
      {
         try
         {
            String query = exchange.getRequestURI().getRawQuery();
            long rate = Math.min(Long.parseLong(formField(query, "readRate")), Long.parseLong(formField(query, "writeRate")));
            String at = formField(query, "offset");
            File table = new File(tables, formField(query, "content") + ".xml");
            int playlist = 0;
            int place = 0;
            String offset = "0";
            if (table.isFile())
            {
               Element stream = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(table).getDocumentElement();
               playlist = Integer.parseInt(stream.getAttribute("playlistId"));
               NodeList variants = stream.getElementsByTagName("variant");
               NodeList chosen = null;
               for (int i = 0; i < variants.getLength(); i++)
               {
                  Element variant = (Element) variants.item(i);
                  NodeList segments = variant.getElementsByTagName("segment");
                  for (int j = 0; j < segments.getLength(); j++)
                  {
                     if (((Element) segments.item(j)).getAttribute("offset").equals(at))
                     {
                        place = j;
                     }
                  }
                  if (rate == 0 ? i == 0 : Long.parseLong(variant.getAttribute("rate")) <= rate)
                  {
                     chosen = segments;
                  }
               }
               if (chosen != null && place < chosen.getLength())
               {
                  offset = ((Element) chosen.item(place)).getAttribute("offset");
               }
            }
            answer(exchange, 200, ("<stream playlistId=\"" + playlist + "\" segment=\"" + (place + 1)
                  + "\" offset=\"" + offset + "\"/>").getBytes("UTF-8"));
         }
         catch (Exception e)
         {
            System.out.println("stream: " + e);
            answer(exchange, 400, null);
         }
      }
   }
}
