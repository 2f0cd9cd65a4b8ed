package org.mortbay.jetty.testcase.verifier;

/**
 * This is a dummy test class.
 * <p>
 * This class is not intended for use in Jetty, and serves no real purpose.
 */
public class DummyFreshLib
{
    /**
     * There is no purpose in this class.
     */
    @SuppressWarnings("unused")
    public void dummyTestClassNotIntendedForUse()
    {
        // provide no functionality
    }
}
