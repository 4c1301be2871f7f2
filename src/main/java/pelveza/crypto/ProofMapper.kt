/*
 * Converts proofs both ways between the Kotlin Proof class and the generated ProofOuterClass.Proof
 * message. Total and index pass through unchanged, while the leaf hash and each aunt are converted
 * between ByteString and ByteArray.
 */
package pelveza.crypto

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object ProofMapper: ProtobufTypeMapper<Proof, ProofOuterClass.Proof> {
    override val descriptor: Descriptors.Descriptor = ProofOuterClass.Proof.getDescriptor()
    override val parser: Parser<ProofOuterClass.Proof> = ProofOuterClass.Proof.parser()

    override fun convert(obj: ProofOuterClass.Proof) = Proof(
        total = obj.total,
        index = obj.index,
        leafHash = obj.leafHash.toByteArray(),
        aunts = obj.auntsList.map {
            // toByteArray gives each aunt its own copied array, and map keeps the aunts in their
            // original order.
            it.toByteArray()
        }
    )

    override fun convert(obj: Proof): ProofOuterClass.Proof = ProofOuterClass.Proof.newBuilder()
        .run {
            setTotal(obj.total)
            setIndex(obj.index)
            setLeafHash(ByteString.copyFrom(obj.leafHash))
            addAllAunts(
                obj.aunts.map {
                    // copyFrom copies each array, so later changes to obj.aunts don't reach the
                    // built message; an empty list adds no aunts.
                    ByteString.copyFrom(it)
                }
            )

            build()
        }
}
