package unnamed;

public class QualifiedName extends BaseName {
    public QualifiedName(String string) {
        super(string);
    }

    public QualifiedName(byte[] bytes) {
        super(bytes);
    }

    /**
     * Returns a new name built from name, "." and child. This instance is not changed.
     */
    public QualifiedName child(String child) {
        return new QualifiedName(CertNameBuilder.appendParts(new StringBuilder(), name, ".", child));
    }
}
