package ca.almetia.factorygen.test.marshaller;

import ca.almetia.factorygen.IRegistrant;

/**
 * Registrars return values of this type by key, and callers cast them to IMarshaller.
 */
public interface IMarshaller extends IRegistrant {
    /**
     * Appends a string representation of the given object to the given {@link StringBuffer}.
     *
     * @param sb the {@link StringBuffer} to append the string representation to.
     * @param object the object to convert.
     */
    void marshal( StringBuffer sb, Object object ) throws ClassCastException, IllegalArgumentException;
}
