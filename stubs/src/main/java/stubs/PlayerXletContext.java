package stubs;

import java.util.HashMap;
import java.util.Map;

import javax.tv.xlet.XletContext;

/**
 * Stand-in for the context a Blu-ray player gives each xlet: its organisation and application ids.
 */
public class PlayerXletContext implements XletContext
{
   private final Map properties = new HashMap();

   public PlayerXletContext(String orgId, String appId)
   {
      properties.put("dvb.org.id", orgId);
      properties.put("dvb.app.id", appId);
   }

   public Object getXletProperty(String key)
   {
      return properties.get(key);
   }
}
