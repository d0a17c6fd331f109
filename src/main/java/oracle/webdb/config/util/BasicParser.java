package oracle.webdb.config.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.portal.log.Logger;
import oracle.webdb.utils.SimpleBufferedReader;

/**
 * This is a base parser used to get all configuration files into a common
 * format. These files are simple text base files and they can be easily
 * parsed.
 */
public abstract class BasicParser
{
   /**
    * Constructor.
    */
   BasicParser()
   {
   }

   /**
    * This function is used to parse the configuration file for all of the 
    * properties and values. Non property information is just preserved as is.
    * Only 'single value' properties are parsed by this function.
    */
   static final BasicFileContainer parseSourceFile(Logger nLogger,
      Set nSingleValueProperties, SimpleBufferedReader nReader)
      throws IOException
   {
      Map nameToValue = new HashMap(20);
      ArrayList propertyNames = new ArrayList(20);
      ArrayList lineTypes = new ArrayList(40);
      ArrayList lineValues = new ArrayList(20);

      String line = null;
      // An empty source leaves every list and the map empty, so every later value lookup returns
      // null.
      while ((line = nReader.readLine()) != null) {
         parseNameAndValue(nLogger, nSingleValueProperties, lineTypes,
            lineValues, propertyNames, nameToValue, line);
      }
      return new BasicFileContainer(
         lineTypes, lineValues, propertyNames, nameToValue);
   }

   /**
    * Parse out the name and value and update the respective objects with these
    * values.
    */
   private static final void parseNameAndValue(Logger nLogger,
      Set nSingleValueProperties, List nLineTypes, List nLineValues,
      List nPropertyNames, Map nNameToValue, String nLine)
   {
      // Names are lowercased so that matching against nSingleValueProperties, which must hold
      // lowercase names, ignores case.
      String name = PropertyHelper.getNameValueName(nLogger, nLine).
         toLowerCase();
      // A repeated single-value property adds a PROPERTY entry and a name each time it appears,
      // while the map keeps only its last value.
      if (nSingleValueProperties.contains(name)) {
         nNameToValue.put(name, PropertyHelper.getNameValueValue(
            nLogger, nLine));
         nPropertyNames.add(name);
         nLineTypes.add(BasicFileContainer.LineType.PROPERTY);
      }
      else {
         // The whole line is kept unchanged so that it can be written back exactly as read.
         nLineValues.add(nLine);
         nLineTypes.add(BasicFileContainer.LineType.NON_PROPERTY);
      }
   }
}
