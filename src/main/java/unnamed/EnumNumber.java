/*
 * Implementers return the number that stands for the constant in encoded output.
 */
package unnamed;

/**
 * An enum constant with a fixed wire number (Firebase encoders' ProtoEnum).
 */
public interface EnumNumber {
    int getNumber();
}
