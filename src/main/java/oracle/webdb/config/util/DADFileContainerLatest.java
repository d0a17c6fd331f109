package oracle.webdb.config.util;

import java.util.Iterator;

/**
 * Latest override <code>DADFileContainer</code>. 
 * 
 */
public class DADFileContainerLatest {

	private final DADFileContainer mDADFile;
    
    // constructor is left as package protected to make setter more central 
    DADFileContainerLatest (DADFileContainer dadFile) {
        // Shares the container with any other wrapper made from it; nothing is copied.
        mDADFile = dadFile;
    }
   
    /**
     * Gets the DADContainer equivalence of DAD name. i.e DAD contains
     * location (such as /pls), which has dad name (such as sampledad). 
     * 
     * @param dadName
     * @return the DADContainer is found. null otherwise.
     */
    public final DADContainerLatest getDADContainerLatest(String dadName) {
        // No cast is needed because DADContainer is a subtype of DADContainerLatest; unknown names
        // give null.
        return(mDADFile.getDADContainer(dadName));
    }
    
    public final int getDADCount() {
        return(mDADFile.getDADCount());
    }
    
    /**
     * Gets a list of DADContainer defined in dads.conf file. Multiple calls
     * create separate iterators.
     */
    public final Iterator getDADContainerIterator() {
        return(mDADFile.getDADContainerIterator());
    }
    
}
