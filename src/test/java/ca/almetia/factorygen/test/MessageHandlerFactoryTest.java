/*
 * Test Registrar subclass that makes addRegistrant public and casts lookups to IHandler, so
 * MessageTest can register and fetch a handler directly.
 */
package ca.almetia.factorygen.test;

import ca.almetia.factorygen.IRegistrant;
import ca.almetia.factorygen.Registrar;
import ca.almetia.factorygen.test.message.IHandler;

public class MessageHandlerFactoryTest extends Registrar {
    public void addRegistrant( IRegistrant registrant ) {
        super.addRegistrant(registrant);
    }

    public IHandler getHandler( Object key ) {
        return (IHandler) super.getRegistrantProtected(key);
    }
}
