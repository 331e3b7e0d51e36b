/*
 * Declares sending an UploadRequest for an UploadResponse, and turning one EventData into another.
 */
package unnamed;

public interface EventConverter {

    UploadResponse send(UploadRequest request);

    EventData decorate(EventData event);
}
