/*
 * Checks registrar rules directly on a MessageHandlerFactoryTest. A later registrant that claims a
 * key replaces the earlier one, and each key maps to one registrant. The registrant iterator
 * yields one value per key, so a registrant held under two keys comes back twice. A handler given
 * a message it does not accept throws and leaves the user unchanged.
 */
package ca.almetia.factorygen.test;

import ca.almetia.factorygen.test.message.IHandler;
import ca.almetia.factorygen.test.message.MessageHandler;
import ca.almetia.factorygen.test.message.User;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import junit.framework.Assert;
import junit.framework.TestCase;

public class RulesTest extends TestCase {
    public void testRegistrarKeepsLastUnderEachKey() {
        MessageHandlerFactoryTest registrar = new MessageHandlerFactoryTest();
        registrar.addRegistrant( new MessageHandler() );
        // Claims key 1, which the MessageHandler added above also holds, so adding it second tests
        // replacement.
        IHandler last = new IHandler() {
            public Object[] getRegistrationKeys() {
                return new Object[] { new Integer(1), "logout" };
            }

            public void handleMessage( User user, Object message ) {
            }
        };
        registrar.addRegistrant( last );

        Assert.assertSame( last, registrar.getHandler(new Integer(1)) );
        Assert.assertSame( last, registrar.getHandler("logout") );
        // No registrant holds "login", so the lookup gives null rather than throwing.
        Assert.assertNull( registrar.getHandler("login") );

        // The replaced MessageHandler is gone; last is held once under each key.
        HashSet keys = new HashSet();
        for( Iterator it = registrar.getRegistrantEntryIterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry)it.next();
            Assert.assertSame( last, entry.getValue() );
            keys.add( entry.getKey() );
        }
        // Compared as sets, so the order of the entry iterator does not matter.
        Assert.assertEquals( new HashSet(Arrays.asList(last.getRegistrationKeys())), keys );
        // Values are not deduplicated: two keys give last twice, then nothing.
        Iterator it = registrar.getRegistrantIterator();
        Assert.assertSame( last, it.next() );
        Assert.assertSame( last, it.next() );
        Assert.assertFalse( it.hasNext() );
    }

    public void testHandlerRefusesOtherMessages() {
        MessageHandlerFactoryTest registrar = new MessageHandlerFactoryTest();
        registrar.addRegistrant( new MessageHandler() );
        User user = new User(1, "Foo Bar");
        try {
            // The user starts logged out, since loggedIn defaults to false, so the catch checks
            // that the rejected "logout" changed nothing.
            registrar.getHandler(new Integer(1)).handleMessage( user, "logout" );
            Assert.fail( "no IllegalArgumentException" );
        } catch( IllegalArgumentException e ) {
            Assert.assertFalse( user.isLoggedIn() );
        }
    }
}
