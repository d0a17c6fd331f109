package oracle.webdb.config.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.webdb.log.NullLogger;

/**
 * This class is used to store all of the values from the dads.conf file.
 */
public class DADContainer
   implements DADContainer902, DADContainer904, DADContainerLatest
{
   //  dads.conf Apache properties
   private String mLocation = null;
   /**
    * Every single-value field is null until set, and null stands for a property absent from the
    * file.
    */
   private String mSetHandler = null;

   // dads.conf properties
   private String mOrder = null;
   private String mAllow = null;
   private String mAllowOverride = null;
   private String mDatabaseUsername = null;
   private String mDatabasePassword = null;
   private String mDatabaseConnectString = null;
   private String mDefaultPage = null;
   private String mAuthenticationMode = null;
   private String mSessionStateManagement = null;
   private String mDocumentTablename = null;
   private String mDocumentPath = null;
   private String mDocumentProcedure = null;
   private String mAlwaysDescribeProcedure = null;
   private String mBeforeProcedure = null;
   private String mAfterProcedure = null;
   /**
    * Stored parsed as an Integer, unlike most fields around it; like mFetchBufferSize, null means
    * not set.
    */
   private Integer mMaxRequestsPerSession = null;
   private String mPathAlias = null;
   private String mPathAliasProcedure = null;
   private String mSessionCookieName = null;
   private Integer mFetchBufferSize = null;
   private String mNLSLanguage = null;
   private String mErrorStyle = null;
   private String mTransferMode = null;
   private String mPlsqlRequestValidationFunction = null;

   /**
    * Typed as the 9.0.4 format even though one setter accepts the broader
    * DatabaseConnectStringFormat; FORMAT_UNSUPPORTED is never stored here, only null.
    */
   private DADContainer904.DatabaseConnectStringFormat904 mDatabaseConnectStringFormat = null;

   // These are multiple value properties. For a given property there may be
   // several instances of that property. SO they are stored in lists. The
   // users of this contianer cannot modify these lists, they should not be
   // modified. If they are, unpredicatable behavior may occur! These lists are
   // simply being used as cont. arrays.
   private List mUploads = new ArrayList(10);
   /**
    * Each list starts empty, not null, so the iterator getters work before any setter is called;
    * the List setters keep that rule by swapping null for a new empty list.
    */
   private List mExclusions = new ArrayList(10);
   /**
    * Elements must be Strings, because the single-value getters cast the first element to String
    * before parsing it.
    */
   private List mBindBucketWidths = new ArrayList(10);
   private List mBindBucketLengths = new ArrayList(10);
   /**
    * mCGINames and mCGIValues are set together by setCGIEnvironment and read through separate
    * iterators, so a name and its value line up only by position.
    */
   private List mCGINames = new ArrayList(10);
   private List mCGIValues = new ArrayList(10);

   /**
    * Returns the Apache Location value. For example: /pls/dad902/ which
    * contains one token (pls).
    */
   public final String getLocation()
   {
      // Every accessor here serves DADContainer902, DADContainer904 and DADContainerLatest alike,
      // so one object carries the values for all versions.
      return mLocation;
   }

   /**
    * Sets the Apache Location value. For example: /pls/dad902/ which
    * contains one token (pls).
    */
   public final void setLocation(String nLocation)
   {
      mLocation = nLocation;
   }

   /**
    * Returns the Apache SetHandler value. For example: 
    * "perl-script PerlHandler Apache::OWA".
    */
   public final String getSetHandler()
   {
      return mSetHandler;
   }

   /**
    * Sets the Apache SetHandler value. For example: 
    * "perl-script PerlHandler Apache::OWA".
    */
   public final void setSetHandler(String nSetHandler)
   {
      mSetHandler = nSetHandler;
   }

   /**
    * Returns the order of HTTP directive. Valid values are Deny,Allow and
    * Allow, Deny. If you specify Allow, Deny, by default access is allowed
    * unless denied explicitly.
    */
   public final String getOrder()
   {
      return mOrder;
   }

   /**
    * Sets the order of HTTP directive. Valid values are Deny,Allow and
    * Allow, Deny. If you specify Allow, Deny, by default access is allowed
    * unless denied explicitly.
    */
   public final void setOrder(String nOrder)
   {
      mOrder = nOrder;
   }

   /**
    * Returns the HTTP access ranges. For example: Allow 203.0.113.* would 
    * only allow exec access from machines on this subnet.
    */
   public final String getAllow()
   {
      return mAllow;
   }

   /**
    * Sets the HTTP access ranges. For example: Allow 203.0.113.* would 
    * only allow exec access from machines on this subnet.
    */
   public final void setAllow(String nAllow)
   {
      mAllow = nAllow;
   }

   /**
    * Returns the the settings for allowing override directives in
    * local .htaccess files. Valid values are All, AuthConfig, FileInfo, 
    * Indexes, Limit, Options, and None.
    */
   public final String getAllowOverride()
   {
      return mAllowOverride;
   }

   /**
    * Sets the the settings for allowing override directives in
    * local .htaccess files. Valid values are All, AuthConfig, FileInfo, 
    * Indexes, Limit, Options, and None.
    */
   public final void setAllowOverride(String nAllowOverride)
   {
      mAllowOverride = nAllowOverride;
   }

   /**
    * Returns the Oracle account username to be used for the database 
    * connection.
    */
   public final String getDatabaseUsername()
   {
      return mDatabaseUsername;
   }

   /**
    * Sets the Oracle account username to be used for the database 
    * connection.
    */
   public final void setDatabaseUsername(String nDatabaseUsername)
   {
      mDatabaseUsername = nDatabaseUsername;
   }

   /**
    * Returns the Oracle account password to be used for the database 
    * connection.
    */
   public final String getDatabasePassword()
   {
      return mDatabasePassword;
   }

   /**
    * Sets the Oracle account password to be used for the database 
    * connection.
    */
   public final void setDatabasePassword(String nDatabasePassword)
   {
      mDatabasePassword = nDatabasePassword;
   }

   /**
    * Returns the database connection string to be used in database 
    * connection. For example: 203.0.113.4:1521:orcl.
    */
   public final String getDatabaseConnectString()
   {
      return mDatabaseConnectString;
   }

   /**
    * Sets the database connection string to be used in database 
    * connection. For example: 203.0.113.4:1521:orcl.
    */
   public final void setDatabaseConnectString(String nDatabaseConnectString)
   {
      mDatabaseConnectString = nDatabaseConnectString;
   }

   /**
    * Returns the DatabaseConnectStringFormat. The version of the 
    *  dads.conf helps to determine what form this value is in.
    */
   public final DADContainerLatest.DatabaseConnectStringFormat getDatabaseConnectStringFormat()
   {
      // Reads the same field as getDatabaseConnectStringFormat904, so an unsupported format and an
      // unset one both read as null.
      return mDatabaseConnectStringFormat;
   }

   /**
    * Sets the DatabaseConnectStringFormat. This is a optional value in
    *  the dads.conf file. The version of the 
    *  dads.conf helps to determine what form this value is in. An
    *  unsupported format is stored as null.
    */
   public final void setDatabaseConnectStringFormat(DADContainerLatest.DatabaseConnectStringFormat nFormat)
   {
      // An identity check against the constant; an unsupported format is turned into null rather
      // than stored.
      if (DADContainer904.DatabaseConnectStringFormat904.FORMAT_UNSUPPORTED == nFormat){
         nFormat = null;
      }
      // The argument must be a DatabaseConnectStringFormat904 or null; any other implementation
      // makes this cast throw ClassCastException.
      mDatabaseConnectStringFormat = (DADContainer904.DatabaseConnectStringFormat904)nFormat;
   }

   /**
    * Returns the DatabaseConnectStringFormat. The version of the 
    *  dads.conf helps to determine what form this value is in.
    */
   public final DADContainer904.DatabaseConnectStringFormat904 getDatabaseConnectStringFormat904()
   {
      // Reads the same field as getDatabaseConnectStringFormat, typed for 9.0.4 callers.
      return mDatabaseConnectStringFormat;
   }

   /**
    * Sets the DatabaseConnectStringFormat. This is a optional value in
    *  the dads.conf file. The version of the 
    *  dads.conf helps to determine what form this value is in.
    */
   public final void setDatabaseConnectStringFormat(
      DADContainer904.DatabaseConnectStringFormat904 nDatabaseConnectStringFormat)
   {
      // Same rule as the overload above; a bare null argument resolves to this overload, the more
      // specific of the two.
      if (DADContainer904.DatabaseConnectStringFormat904.FORMAT_UNSUPPORTED
         == nDatabaseConnectStringFormat)
      {
         nDatabaseConnectStringFormat = null;
      }
      mDatabaseConnectStringFormat = nDatabaseConnectStringFormat;
   }

   /**
    * Returns the default page to display if a URL does not specify a 
    * procedure. For example: helloworld.getpage would display the 
    * result of helloworld.myworld procedure.
    */
   public final String getDefaultPage()
   {
      return mDefaultPage;
   }

   /**
    * Sets the default page to display if a URL does not specify a 
    * procedure. For example: helloworld.getpage would display the 
    * result of helloworld.myworld procedure.
    */
   public final void setDefaultPage(String nDefaultPage)
   {
      mDefaultPage = nDefaultPage;
   }

   /**
    * Returns the authentication method for the Listener to use when 
    * receiving requests. Valid values are basic or global_dbuser.
    * If you specify basic Oracle Listener presents its own authentication 
    * dialog box (basic HTTP authentication) requesting username and 
    * password information. If you specify global_dbuser the username
    * and password passed by the user is used for database authentication.
    * If you specify database_dbuser the username and password passed by the 
    * user are used to authenticate against the User Groups database for 
    * Oracle Application Server 10g or the Oracle Portal database for 
    * other Oracle products.
    */
   public final String getAuthenticationMode()
   {
      return mAuthenticationMode;
   }

   /**
    * Sets the authentication method for the Listener to use when 
    * receiving requests. Valid values are basic or global_dbuser.
    * If you specify basic Oracle Listener presents its own authentication 
    * dialog box (basic HTTP authentication) requesting username and 
    * password information. If you specify global_dbuser the username
    * and password passed by the user is used for database authentication.
    * If you specify database_dbuser the username and password passed by the 
    * user are used to authenticate against the User Groups database for 
    * Oracle Application Server 10g or the Oracle Portal database for 
    * other Oracle products.
    */
   public final void setAuthenticationMode(String nAuthenticationMode)
   {
      mAuthenticationMode = nAuthenticationMode;
   }

   /**
    * Returns the session state management mode. Valid values are true, 
    * false, or hybrid. If you specify true, all session state is 
    * maintained in the database. If you specify false, no session state 
    * is maintained in the database. If you specify hybrid, session state 
    * is not maintained in the database on average, but is sent back to 
    * the client via the cookie as the package body and state.
    */
   public final String getSessionStateManagement()
   {
      return mSessionStateManagement;
   }

   /**
    * Sets the session state management mode. Valid values are true, 
    * false, or hybrid. If you specify true, all session state is 
    * maintained in the database. If you specify false, no session state 
    * is maintained in the database. If you specify hybrid, session state 
    * is not maintained in the database on average, but is sent back to 
    * the client via the cookie as the package body and state.
    */
   public final void setSessionStateManagement(String nSessionStateManagement)
   {
      mSessionStateManagement = nSessionStateManagement;
   }

   /**
    * Returns the name of the document table. This allows document 
    * uploads to be supported. FOR PLSQL ONLY. For example: wwdoc_document.
    */
   public final String getDocumentTablename()
   {
      return mDocumentTablename;
   }

   /**
    * Sets the name of the document table. This allows document 
    * uploads to be supported. FOR PLSQL ONLY. For example: wwdoc_document.
    */
   public final void setDocumentTablename(String nDocumentTablename)
   {
      mDocumentTablename = nDocumentTablename;
   }

   /**
    * Returns the name of the virtual path. This allows document 
    * uploads to be supported. FOR PLSQL ONLY. For example: /pls/dad902.
    */
   public final String getDocumentPath()
   {
      return mDocumentPath;
   }

   /**
    * Sets the name of the document procedure. FOR PLSQL ONLY.
    */
   public final void setDocumentProcedure(String nDocumentProcedure)
   {
      mDocumentProcedure = nDocumentProcedure;
   }

   /**
    * Returns the name of the document procedure. FOR PLSQL ONLY.
    */
   public final String getDocumentProcedure()
   {
      return mDocumentProcedure;
   }

   /**
    * Sets the name of the virtual path. This allows document 
    * uploads to be supported. FOR PLSQL ONLY. For example: /pls/dad902.
    */
   public final void setDocumentPath(String nDocumentPath)
   {
      mDocumentPath = nDocumentPath;
   }

   /**
    * Returns the name of the so called describe cache package. FOR PLSQL ONLY. 
    * For example: girpkg.alwaysdescribeproc.
    */
   public final String getAlwaysDescribeProcedure()
   {
      return mAlwaysDescribeProcedure;
   }

   /**
    * Sets the name of the so called describe cache package. FOR PLSQL ONLY. 
    * For example: girpkg.alwaysdescribeproc.
    */
   public final void setAlwaysDescribeProcedure(String nAlwaysDescribeProcedure)
   {
      mAlwaysDescribeProcedure = nAlwaysDescribeProcedure;
   }

   /**
    * Returns the name of package that will be executed just before the 
    * stored procedure is executed. FOR PLSQL ONLY. For example: wonkpkg.beforeproc.
    */
   public final String getBeforeProcedure()
   {
      return mBeforeProcedure;
   }

   /**
    * Sets the name of package that will be executed just before the 
    * stored procedure is executed. FOR PLSQL ONLY. For example: wonkpkg.beforeproc.
    */
   public final void setBeforeProcedure(String nBeforeProcedure)
   {
      mBeforeProcedure = nBeforeProcedure;
   }

   /**
    * Returns the name of package that will be executed just after the 
    * stored procedure is executed. FOR PLSQL ONLY. For example: wonkpkg.afterproc.
    */
   public final String getAfterProcedure()
   {
      return mAfterProcedure;
   }

   /**
    * Sets the name of package that will be executed just after the 
    * stored procedure is executed. FOR PLSQL ONLY. For example: wonkpkg.afterproc.
    */
   public final void setAfterProcedure(String nAfterProcedure)
   {
      mAfterProcedure = nAfterProcedure;
   }

   /**
    * Returns the setting to control stateful and stateless session behavior. 
    * Valid values are: 0  Oracle is stateless, 1  Oracle is stateful.
    */
   public final Integer getMaxRequestsPerSession()
   {
      return mMaxRequestsPerSession;
   }

   /**
    * Sets the setting to control stateful and stateless session behavior. 
    * Valid values are: 0  Oracle is stateless, 1  Oracle is stateful.
    */
   public final void setMaxRequestsPerSession(Integer nMaxRequestsPerSession)
   {
      mMaxRequestsPerSession = nMaxRequestsPerSession;
   }

   /**
    * Returns the path alias. FOR PLSQL ONLY. For example: sec_admin.
    */
   public final String getPathAlias()
   {
      return mPathAlias;
   }

   /**
    * Sets the path alias. FOR PLSQL ONLY. For example: sec_admin.
    */
   public final void setPathAlias(String nPathAlias)
   {
      mPathAlias = nPathAlias;
   }

   /**
    * Returns the path alias procedure. FOR PLSQL ONLY. 
    * For example: hr_admin.path_alias.
    */
   public final String getPathAliasProcedure()
   {
      return mPathAliasProcedure;
   }

   /**
    * Sets the path alias procedure. FOR PLSQL ONLY. 
    * For example: hr_admin.path_alias.
    */
   public void setPathAliasProcedure(String nPathAliasProcedure)
   {
      // Unlike most setters here this one is not final, so a subclass can override it.
      mPathAliasProcedure = nPathAliasProcedure;
   }

   /**
    * Returns the session cookie name for a stateful procedure call. For 
    * example: mysession.
    */
   public final String getSessionCookieName()
   {
      return mSessionCookieName;
   }

   /**
    * Sets the session cookie name for a stateful procedure call. For 
    * example: mysession.
    */
   public final void setSessionCookieName(String nSessionCookieName)
   {
      mSessionCookieName = nSessionCookieName;
   }

   /**
    * Returns the fetch buffer size. For example: 8000.
    */
   public final Integer getFetchBufferSize()
   {
      return mFetchBufferSize;
   }

   /**
    * Sets the fetch buffer size. For example: 8000.
    */
   public final void setFetchBufferSize(Integer nFetchBufferSize)
   {
      mFetchBufferSize = nFetchBufferSize;
   }

   /**
    * Returns the language to use in the NLSLANG. For example: american_america.
    */
   public final String getNLSLanguage()
   {
      return mNLSLanguage;
   }

   /**
    * Sets the language to use in the NLSLANG. For example: american_america.
    */
   public final void setNLSLanguage(String nNLSLanguage)
   {
      mNLSLanguage = nNLSLanguage;
   }

   /**
    * Returns the error style. For example: apache-default.
    */
   public final String getErrorStyle()
   {
      return mErrorStyle;
   }

   /**
    * Sets the error style. For example: apache-default.
    */
   public final void setErrorStyle(String nErrorStyle)
   {
      mErrorStyle = nErrorStyle;
   }

   /**
    * Returns the Bind Bucket Width in bytes. If there is more than one 
    * the first one is used.
    */
   public final Integer getBindBucketWidths()
   {
      // Stays null when the list is empty; otherwise only the first entry is parsed, so ["4096",
      // "8192"] gives 4096.
      Integer width = null;
      if (mBindBucketWidths.size() > 0) {
         // A NullLogger is passed, so a problem parsing the text is not logged anywhere; a
         // non-String entry makes the cast throw ClassCastException.
         width = PropertyHelper.getInteger(new NullLogger(), 
            (String)mBindBucketWidths.get(0));
      }
      return width;
   }

   /**
    * Sets the Bind Bucket Width in bytes.
    */
   public final void setBindBucketWidths(Integer nWidth)
   {
      // A null width leaves the existing list unchanged, unlike the List overload, which clears
      // it; a bare null argument matches both overloads and needs a cast to compile.
      if (nWidth != null) {
         // Replaces every earlier entry with a single one, stored as text, the form the getter
         // parses back: 4096 becomes the list ["4096"].
         mBindBucketWidths = new ArrayList(1);
         mBindBucketWidths.add(nWidth.toString());
      }
   }

   /**
    * Returns the Bind variable length in bytes. If there is more than one 
    * the first one is used.
    */
   public final Integer getBindBucketLengths()
   {
      // Stays null when the list is empty; otherwise only the first entry is parsed, so ["100",
      // "200"] gives 100.
      Integer length = null;
      if (mBindBucketLengths.size() > 0) {
         // A NullLogger is passed, so a problem parsing the text is not logged anywhere; a
         // non-String entry makes the cast throw ClassCastException.
         length = PropertyHelper.getInteger(new NullLogger(), 
            (String)mBindBucketLengths.get(0));
      }
      return length;
   }

   /**
    * Sets the Bind variable length.
    */
   public final void setBindBucketLengths(Integer nLength)
   {
      // A null length leaves the existing list unchanged, unlike the List overload, which clears
      // it; a bare null argument needs a cast to pick an overload.
      if (nLength != null) {
         // Replaces every earlier entry with a single text entry, so 100 becomes the list ["100"].
         mBindBucketLengths = new ArrayList(1);
         mBindBucketLengths.add(nLength.toString());
      }
   }

   /**
    * Returns the transfer mode. Can be one of CHAR, NCHAR, etc.
    */
   public final String getTransferMode()
   {
      return mTransferMode;
   }

   /**
    * Sets the transfer mode. Can be one of CHAR, NCHAR, etc.
    */
   public final void setTransferMode(String nTransferMode)
   {
      mTransferMode = nTransferMode;
   }

   /**
    * Returns all of the values of the Upload As Long Raw for the DAD. For PLSQL 
    * type docs, this indicates the tables/columns where uploads should be stored 
    * as long raw instead of BLOBs (e.g., to upload longs in PLSQL). The value 
    * should be the tablename.column that the document will be loaded to.
    */
   public final Iterator getUploadAsLongRawIterator()
   {
      // Make sure that this List is not modfied, dure to this the List
      // cannot be returned, hence return the iterator which does not have
      // a set function so it cannot be modified in anyway.
      return Collections.unmodifiableList(mUploads).iterator();
   }

   /**
    * Sets the values for the Upload As Long Raw in the DAD. For PLSQL 
    * type docs, this indicates the tables/columns where uploads should be stored 
    * as long raw instead of BLOBs (e.g., to upload longs in PLSQL). The value 
    * should be the tablename.column that the document will be loaded to.
    */
   public final void setUploadAsLongRaw(List nUploads)
   {
      // Ok, since the caller of this function provided this List, they are
      // responsible for destroying it. No need to clone and return a different
      // List.
      if (nUploads == null) {
         // In this case a null was passed in, set the mUploads to the new
         // empty list.
         nUploads = new ArrayList(10);
      }
      // Because the reference is kept, later changes the caller makes to this list show through
      // getUploadAsLongRawIterator.
      mUploads = nUploads;
   }

   /**
    * Returns all of the values of the Exclusions Path. For example, if the
    * Location parameter is set as /pls/dad902, the exclusion path could be set 
    * as /pls/dad902/docs, to exclude this directory. Value should start with
    * "/" and contain no trailing "/".
    */
   public final Iterator getExclusionIterator()
   {
      // Make sure that this List is not modfied, dure to this the List
      // cannot be returned, hence return the iterator which does not have
      // a set function so it cannot be modified in anyway.
      return Collections.unmodifiableList(mExclusions).iterator();
   }

   /**
    * Sets the values for the Exclusions Path in the DAD. For example, if the
    * Location parameter is set as /pls/dad902, the exclusion path could be set 
    * as /pls/dad902/docs, to exclude this directory. Value should start with
    * "/" and contain no trailing "/".
    */
   public final void setExclusion(List nExclusions)
   {
      // Ok, since the caller of this function provided this List, they are
      // responsible for destroying it. No need to clone and return a different
      // List.
      if (nExclusions == null) {
         // In this case a null was passed in, set the mExclusions to the new
         // empty list.
         nExclusions = new ArrayList(10);
      }
      // Because the reference is kept, later changes the caller makes to this list show through
      // getExclusionIterator.
      mExclusions = nExclusions;
   }

   /**
    * Returns all of the values of the Bind Bucket Width.
    */
   public final Iterator getBindBucketWidthsIterator()
   {
      // Make sure that this List is not modfied, dure to this the List
      // cannot be returned, hence return the iterator which does not have
      // a set function so it cannot be modified in anyway.
      return Collections.unmodifiableList(mBindBucketWidths).iterator();
   }

   /**
    * Sets the values for the Bind Bucket Width in the DAD.
    */
   public final void setBindBucketWidths(List nBindBucketWidths)
   {
      // Ok, since the caller of this function provided this List, they are
      // responsible for destroying it. No need to clone and return a different
      // List.
      if (nBindBucketWidths == null) {
         // In this case a null was passed in, set the mBindBucketWidths to the new
         // empty list.
         nBindBucketWidths = new ArrayList(10);
      }
      // After this, getBindBucketWidths casts the first element to String, so every element
      // supplied here must be a String.
      mBindBucketWidths = nBindBucketWidths;
   }

   /**
    * Returns all of the values of the Bind Bucket Length. This indicates the 
    * size of the bind buckets that will be allocated by the DAD worker. Used 
    * with BindBucketWidth property.
    */
   public final Iterator getBindBucketLengthsIterator()
   {
      // Make sure that this List is not modfied, dure to this the List
      // cannot be returned, hence return the iterator which does not have
      // a set function so it cannot be modified in anyway.
      return Collections.unmodifiableList(mBindBucketLengths).iterator();
   }

   /**
    * Sets the values for the Bind Bucket Length in the DAD.
    */
   public final void setBindBucketLengths(List nBindBucketLengths)
   {
      // Ok, since the caller of this function provided this List, they are
      // responsible for destroying it. No need to clone and return a different
      // List.
      if (nBindBucketLengths == null) {
         // In this case a null was passed in, set the mBindBucketLengths to the new
         // empty list.
         nBindBucketLengths = new ArrayList(10);
      }
      // After this, getBindBucketLengths casts the first element to String, so every element
      // supplied here must be a String.
      mBindBucketLengths = nBindBucketLengths;
   }

   /**
    * Returns all of the names of the CGI Environment for the DAD.
    */
   public final Iterator getCGIEnvironmentNameIterator()
   {
      // Make sure that this List is not modfied, dure to this the List
      // cannot be returned, hence return the iterator which does not have
      // a set function so it cannot be modified in anyway.
      return Collections.unmodifiableList(mCGINames).iterator();
   }

   /**
    * Returns all of the values of the CGI Environment for the DAD.
    */
   public final Iterator getCGIEnvironmentValueIterator()
   {
      // Make sure that this List is not modfied, dure to this the List
      // cannot be returned, hence return the iterator which does not have
      // a set function so it cannot be modified in anyway.
      return Collections.unmodifiableList(mCGIValues).iterator();
   }

   /**
    * Sets the names and values for the CGI Environment for the DAD.
    */
   public final void setCGIEnvironment(List nCGINames, List nCGIValues)
   {
      // Ok, since the caller of this function provided these Lists, they are
      // responsible for destroying them. No need to clone and return a 
      // different List.
      if (nCGINames == null) {
         // In this case a null was passed in, set the nCGINames to the new
         // empty list.
         nCGINames = new ArrayList(10);
      }
      // Each list is defaulted on its own, so passing names with a null value list leaves the two
      // lists of different lengths.
      if (nCGIValues == null) {
         // In this case a null was passed in, set the nCGIValues to the new
         // empty list.
         nCGIValues = new ArrayList(10);
      }
      // Both lists are replaced together, so any earlier names and values are dropped as a pair.
      mCGINames = nCGINames;
      mCGIValues = nCGIValues;
   }

   /**
    * Returns the validation function.
    */
   public final String getPlsqlRequestValidationFunction()
   {
      return mPlsqlRequestValidationFunction;
   }

   /**
    * Sets the validation function.
    */
   public void setPlsqlRequestValidationFunction(String nValidationFunction)
   {
      // Unlike most setters here this one is not final, so a subclass can override it.
      mPlsqlRequestValidationFunction = nValidationFunction;
   }
}
