/*
 * Converts a compact bit array between the Kotlin model and its generated protobuf message, in
 * both directions. The extra bits count passes through the asJavaType and asKotlinType helpers.
 * The element bytes are copied between a Kotlin byte array and a protobuf ByteString.
 */
package cosmos.crypto.multisig.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object CompactBitArrayMapper : ProtobufTypeMapper<CompactBitArray, Multisig.CompactBitArray> {

    override val descriptor: Descriptors.Descriptor = Multisig.CompactBitArray.getDescriptor()
    override val parser: Parser<Multisig.CompactBitArray> = Multisig.CompactBitArray.parser()

    override fun convert(obj: CompactBitArray): Multisig.CompactBitArray {
        val builder = Multisig.CompactBitArray.newBuilder()
        builder.extraBitsStored = obj.extraBitsStored.asJavaType
        // ByteString.copyFrom copies the array, so later writes to obj.elems do not change the
        // built message.
        builder.elems = ByteString.copyFrom(obj.elems)
        return builder.build()
    }

    /**
     * toByteArray returns a fresh array.
     */
    override fun convert(obj: Multisig.CompactBitArray): CompactBitArray = CompactBitArray(
        extraBitsStored = obj.extraBitsStored.asKotlinType,
        elems = obj.elems.toByteArray(),
    )

}
