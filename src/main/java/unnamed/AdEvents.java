/*
 * Creates the single AdEvents object a session may have and records it in the session's state
 * holder. It refuses to create one for a session that already has one or that is finished.
 */
package unnamed;

/**
 * Ad events bound to an ad session.
 */
public final class AdEvents
{
    public final AdSessionImpl session;

    public static AdEvents create(final AdSessionHandle adSession)
    {
        final AdSessionImpl impl = (AdSessionImpl) adSession;
        Assertions.checkNotNull(adSession, "AdSession is null");
        AdSessionStateHolder sessionStateHandler = impl.stateHolder;
        // Because of the order of these checks, a session that already has an AdEvents reports
        // that error even when it is also finished.
        if(sessionStateHandler.adEvents != null) throw new IllegalStateException("AdEvents already exists for AdSession");
        else if(impl.finished) throw new IllegalStateException("AdSession is finished");
        else return sessionStateHandler.adEvents = new AdEvents(impl);
    }

    public AdEvents(final AdSessionImpl session)
    {
        this.session = session;
    }
}
