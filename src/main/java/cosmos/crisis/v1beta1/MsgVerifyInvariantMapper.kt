/*
 * Converts an invariant-check message between the Kotlin MsgVerifyInvariant and the protobuf
 * Tx.MsgVerifyInvariant. The sender, invariant module name and invariant route are copied field by
 * field in both directions, with no other transformation.
 */
package cosmos.crisis.v1beta1

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object MsgVerifyInvariantMapper: ProtobufTypeMapper<MsgVerifyInvariant, Tx.MsgVerifyInvariant> {
    override val descriptor = Tx.MsgVerifyInvariant.getDescriptor()
    override val parser = Tx.MsgVerifyInvariant.parser()
    override fun convert(obj: Tx.MsgVerifyInvariant) = MsgVerifyInvariant(
        obj.sender,
        obj.invariantModuleName,
        obj.invariantRoute,
    )

    /**
     * Fills a new builder with the three values the reverse conversion reads, so a round trip
     * carries the same fields.
     */
    override fun convert(obj: MsgVerifyInvariant) = Tx.MsgVerifyInvariant.newBuilder().apply {
        sender = obj.sender
        invariantModuleName = obj.invariantModuleName
        invariantRoute = obj.invariantRoute
    }.build()
}
