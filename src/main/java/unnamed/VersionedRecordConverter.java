/*
 * Specialises MessageConverter for converting VersionedRecord subtypes into EncodedResult values.
 */
package unnamed;

public interface VersionedRecordConverter<T extends VersionedRecord> extends MessageConverter<T, EncodedResult> {
}
