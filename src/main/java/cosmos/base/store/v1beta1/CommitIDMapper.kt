/*
 * Converts CommitID between its Kotlin form and CommitInfoOuterClass.CommitID. The version Long is
 * copied as is, and the hash is moved between ByteArray and ByteString.
 */
package cosmos.base.store.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object CommitIDMapper : ProtobufTypeMapper<CommitID, CommitInfoOuterClass.CommitID> {
    override val descriptor: Descriptors.Descriptor = CommitInfoOuterClass.CommitID.getDescriptor()
    override val parser: Parser<CommitInfoOuterClass.CommitID> = CommitInfoOuterClass.CommitID.parser()

    /**
     * ByteString.toByteArray returns a new array, so the Kotlin value does not share storage with
     * the protobuf message.
     */
    override fun convert(obj: CommitInfoOuterClass.CommitID): CommitID = CommitID(
        version = obj.version,
        hash = obj.hash.toByteArray(),
    )

    override fun convert(obj: CommitID): CommitInfoOuterClass.CommitID = CommitInfoOuterClass.CommitID.newBuilder()
        .also {
            it.version = obj.version
            // copyFrom copies the bytes, so changing obj.hash after this call leaves the built
            // message unchanged.
            it.hash = ByteString.copyFrom(obj.hash)
        }
        .build()
}
