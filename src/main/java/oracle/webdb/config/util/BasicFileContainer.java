package oracle.webdb.config.util;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * This is the base file container for all configuration files.
 */
public class BasicFileContainer
{
   /**
    * One entry per source line, in file order: PROPERTY for a line whose lowercased name is a
    * single-value property, NON_PROPERTY for every other line.
    */
   private final List mLineTypes;
   /**
    * Holds only the NON_PROPERTY lines, verbatim, so the Nth NON_PROPERTY entry in mLineTypes
    * pairs with the Nth entry here.
    */
   private final List mLineValues;
   /**
    * Lowercased names of the PROPERTY lines in file order; a name repeated in the file appears
    * here once per line.
    */
   private final List mPropertyNames;
   /**
    * Keyed by lowercased name; for a name repeated in the file only the last value read is kept.
    */
   private final Map mNameToValue;

   /**
    * Constructor.
    */
   BasicFileContainer(
      List nLineTypes, List nLineValues, List nPropertyNames, Map nNameToValue)
   {
      // These are read-only views over the passed lists, not copies, so the caller must not change
      // those lists after construction.
      mLineTypes = Collections.unmodifiableList(nLineTypes);
      mLineValues = Collections.unmodifiableList(nLineValues);
      mPropertyNames = Collections.unmodifiableList(nPropertyNames);
      mNameToValue = Collections.unmodifiableMap(nNameToValue);
   }

   /**
    * Returns an 'unmodifiable' List of the BasicFileContainer.LineType(s) of
    * this configuration file. This List is used to reconstruct the
    * configuration file, so its order must be preserved.
    */
   final List getLineTypes()
   {
      return mLineTypes;
   }

   /**
    * Returns an 'unmodifiable' List of the non-property lines of the
    * configuration file. This List is used to reconstruct the configuration
    * file, so its order must be preserved.
    */
   final List getLineValues()
   {
      return mLineValues;
   }

   /**
    * Returns an 'unmodifiable' List of the property names for the configuration
    * file.
    */
   final List getPropertyNames()
   {
      return mPropertyNames;
   }

   /**
    * Returns the value of the given property name. If the property does not
    * exist in the configuration file, null is returned.
    */
   final String getPropertyValue(String nPropertyName)
   {
      // Keys are lowercase, so a mixed-case name finds nothing and yields null.
      return (String)mNameToValue.get(nPropertyName);
   }
   /**
    * This class is used to determine the type of a line in a configuration
    * file. The lines in the configuration file have been parsed for this 
    * information.
    */
   public static class LineType
   {
      /**
       * A descriptive label only; since equals is not overridden, two LineTypes match by identity
       * alone, and the private constructor limits them to the two constants below.
       */
      private final String mType;

      /**
       * LineType Constructor.
       */
      private LineType(String nType)
      {
         mType = nType;
      }

      /**
       * Used to determine if the line was a non-property on read in. During
       * rewrite, if the property has been updated, this variable becomes 
      *  useless.
       */
      public static final LineType NON_PROPERTY = new LineType("Non Property");

      /**
       * Used to determine if the line was a property on read in. During
       * rewrite, if the property has been updated, this variable becomes 
      *  useless.
       */
      public static final LineType PROPERTY = new LineType("Property");
   }
}
