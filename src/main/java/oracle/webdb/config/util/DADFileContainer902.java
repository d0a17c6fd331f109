package oracle.webdb.config.util;

import java.util.Iterator;

/**
 * Container class that will contain all the DAD information within a dads.conf. 
 * This class has some advantage over using a single map:
 * 
 * 1. the getter and setter method is more specific than the generic DADContainer
 * 2. A stable transwape layer for multiple versions of DADContainer.
 * 
 */
public class DADFileContainer902 {
	
    private final DADFileContainer mDADFile;

    // constructor is left as package protected to make setter more central
	DADFileContainer902(DADFileContainer dadFile) {
		// Holds the same container, not a copy; a null argument fails only on the first call.
		this.mDADFile = dadFile;
	}
    
    /**
     * Gets the DADContainer equivalence of DAD name. i.e DAD contains
     * location (such as /pls), which has dad name (such as sampledad). 
     * 
     * @param dadName
     * @return the DADContainer is found. null otherwise.
     */
    public final DADContainer902 getDADContainer902(String dadName) {
        // Compiles without a cast only because DADContainer is a subtype of DADContainer902; an
        // unknown name gives null.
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
