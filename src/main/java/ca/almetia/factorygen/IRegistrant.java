package ca.almetia.factorygen;

/**
 * Registrar stores an implementation once under each key it returns.
 */
public interface IRegistrant {
    /**
     * <p>Returns an array of registration keys this {@link IRegistrant} should be registered under.</p>
     *
     * @return an <code>array</code> of registration keys.
     */
    public Object[] getRegistrationKeys();
}
