package oracle.webdb.config.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public interface DADContainer904 extends DADContainerLatest {
	
	/**
	 * A separate entry point to get at the connect string format
	 * as a DatabaseConnectStringFormat904. This method is 
	 * different from getDatabaseConnectStringFormat().
	 */
	public  DatabaseConnectStringFormat904 getDatabaseConnectStringFormat904();
	 
	/**
	 * Overloads the base-typed setter from DADContainerLatest, and the static type picks the
	 * overload. DatabaseConnectStringFormat.SID goes to the base setter even though that object is
	 * a DatabaseConnectStringFormat904, and a bare null comes here as the more specific one.
	 */
	public void setDatabaseConnectStringFormat(DatabaseConnectStringFormat904 value);

	/*---------------------------- Format Descriptor --------*/

	public static class DatabaseConnectStringFormat904 extends DatabaseConnectStringFormat {

		/**
		 * Invalid format
		 */
		public static final DatabaseConnectStringFormat904 FORMAT_UNSUPPORTED = 
			getConstant(DatabaseConnectStringFormat.FORMAT_UNSUPPORTED, "UNSUPPORTED");
	
		/**
		 * Classic DAD configuration format
		 */
		public static final DatabaseConnectStringFormat904 SID = 
			getConstant(DatabaseConnectStringFormat.SID, "SIDFormat");
	
		/**
		 * Service name DAD configuration format
		 */
		public static final DatabaseConnectStringFormat904 SERVICE_NAME = 
			getConstant(DatabaseConnectStringFormat.SERVICE_NAME, "ServiceNameFormat");
	
		/**
		 * Raw TNS Alias entry 
		 */
		public static final DatabaseConnectStringFormat904 TNS = 
			getConstant(DatabaseConnectStringFormat.TNS, "TNSFormat");
	
	
		/**
		 * Logical name (requires one of the above entry)
		 */
	
		public static final DatabaseConnectStringFormat904 NET_SERVICE_NAME = 
			getConstant(DatabaseConnectStringFormat.NET_SERVICE_NAME, "NetServiceNameFormat");
	
		//------------ public method / constructor -------------
	
		/**
		 * Gets the enumeration describing the string entry of the
		 * netservicename parameter. Helper method defined for useful
		 * conversion
		 * 
		 * Example:   <blockquote><code>
		 * DatabaseConnectStringFormat904 nameFormat = DatabaseConnectStringFormat904.getFormat904(
		 * "NetServiceNameFormat")</code> </blockquote>
		 * 
		 * @param formatName a valid format as cited in the enumeration 
		 * 		definition, compared ignoring case.
		 * @return enumeration object matching the name, 
		 * 		FORMAT_UNSUPPORTED for any unknown name
		 */
		
		public static final DatabaseConnectStringFormat904 getFormat904(String formatName) {
			// Never returns null: null, unknown text and even "UNSUPPORTED" fall through to
			// FORMAT_UNSUPPORTED. Example: "sidformat" gives SID.
			DatabaseConnectStringFormat904 format = FORMAT_UNSUPPORTED;
			if (SID.getFormat().equalsIgnoreCase(formatName)) {
				format = SID;
			} else if (SERVICE_NAME.getFormat().equalsIgnoreCase(formatName)) {
				format = SERVICE_NAME;
			} else if (TNS.getFormat().equalsIgnoreCase(formatName)) {
				format = TNS;
	      } else if (NET_SERVICE_NAME.getFormat().equalsIgnoreCase(formatName)) {
				format = NET_SERVICE_NAME;
			}
		
			return(format);
		}
	
	
		/**
		 * information constant for iterator helper method
		 */
		public static final int SUPPORTED_FORMAT_COUNT = 4;
			
		/**
		 * Gets a list of format string in enumeration
		 */
		public static final Iterator getFormatIterator904 () { 
			// Yields SID, SERVICE_NAME, TNS, NET_SERVICE_NAME in that order, without
			// FORMAT_UNSUPPORTED; remove() throws UnsupportedOperationException.
			return(sSupportedFormats.iterator());		
		}
		
		/**
		 * Private, so getConstant is the only way to create instances.
		 */
		private DatabaseConnectStringFormat904 (String format) {
			super(format);
		} 

		/**
		 * Returns the constant if the base class or this class, whichever was
		 * initialized first, has made it already; else makes it.
		 */
		static DatabaseConnectStringFormat904 getConstant(DatabaseConnectStringFormat constant, String format) {
			// The cast holds because every base constant is made by this method, which only
			// creates this subclass. Whichever class's initializer reaches its constants first
			// sees the other's fields still null and creates the objects, and the other then
			// reuses them, so each pair is one object.
			return(constant != null ? (DatabaseConnectStringFormat904)constant : new DatabaseConnectStringFormat904(format));
		}
	
		/**
		 * Array with enum entry for helper method
		 */
		private static List sSupportedFormats = new ArrayList(SUPPORTED_FORMAT_COUNT);
		static {			
			// The constants are declared above this block; below it they would still be null when
			// added. Keep SUPPORTED_FORMAT_COUNT equal to the number of adds.
			sSupportedFormats.add(SID);
			sSupportedFormats.add(SERVICE_NAME);
			sSupportedFormats.add(TNS);
			sSupportedFormats.add(NET_SERVICE_NAME);
			
			sSupportedFormats = Collections.unmodifiableList(sSupportedFormats);
		}
	}

}
