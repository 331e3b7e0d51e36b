/*
 * Fixed ErrorDescriptor holding a category, a description and format arguments. It has no numeric
 * code, so getCode always returns -1, and no domain, so getDomain always returns null.
 */
package unnamed;

public class ErrorResult implements ErrorDescriptor {
    private Enum<?> _errorCategory;
    public String _description;
    public Object[] _errorArguments;

    public ErrorResult(Enum<?> category, String description, Object... arguments) {
        this._errorCategory = category;
        this._description = description;
        // The varargs array is kept as passed, so an array the caller passes directly is shared
        // with this object.
        this._errorArguments = arguments;
    }

    @Override // unnamed.ErrorDescriptor
    public Enum<?> getErrorCategory() {
        return this._errorCategory;
    }

    @Override // unnamed.ErrorDescriptor
    public int getCode() {
        return -1;
    }

    @Override // unnamed.ErrorDescriptor
    public String getDescription() {
        return this._description;
    }

    @Override // unnamed.ErrorDescriptor
    public String getDomain() {
        return null;
    }

    @Override // unnamed.ErrorDescriptor
    public Object[] getErrorArguments() {
        return this._errorArguments;
    }
}
