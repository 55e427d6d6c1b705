/*
 * Registers a MessageHandler, fetches it with the Integer key 1 it reports, and checks that the
 * login message marks the user logged in.
 */
package ca.almetia.factorygen.test;

import ca.almetia.factorygen.test.message.IHandler;
import ca.almetia.factorygen.test.message.MessageHandler;
import ca.almetia.factorygen.test.message.User;

import junit.framework.Assert;
import junit.framework.TestCase;

public class MessageTest extends TestCase {
    public void testMessage() {
        MessageHandler messagehandler = new MessageHandler();

        MessageHandlerFactoryTest registrar = new MessageHandlerFactoryTest();
        registrar.addRegistrant(messagehandler);

        User user = new User(1, "Foo Bar");
        String message = "login";
        Assert.assertFalse(user.isLoggedIn());

        // A fresh Integer(1) finds the handler because Integer equality and hash code depend only
        // on the value.
        IHandler handler = registrar.getHandler(new Integer(1));
        handler.handleMessage(user, message);
        Assert.assertTrue( user.isLoggedIn() );
    }
}
