/*
 * Keeps one map from each registration key to the registrant that reported it, filled by
 * addRegistrant and read by key lookup or by the two iterators.
 */
package ca.almetia.factorygen;

import java.util.HashMap;
import java.util.Iterator;

public class Registrar {
    private HashMap registrantCollection = new HashMap();

    protected void addRegistrant( IRegistrant registrant ) {
        Object[] keys = registrant.getRegistrationKeys();
        for( int i = 0; i < keys.length; i++ ) {
            // A key already present is overwritten, so the last registrant added under a duplicate
            // key wins, and a registrant with several keys appears once per key in
            // getRegistrantIterator.
            this.registrantCollection.put(keys[i], registrant);
        }
    }

    protected IRegistrant getRegistrantProtected( Object key ) {
        return (IRegistrant)this.registrantCollection.get(key);
    }

    public Iterator getRegistrantEntryIterator() {
        return this.registrantCollection.entrySet().iterator();
    }

    public Iterator getRegistrantIterator() {
        return this.registrantCollection.values().iterator();
    }
}
