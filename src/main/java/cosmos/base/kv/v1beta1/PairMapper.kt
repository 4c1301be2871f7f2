/*
 * Copies between the generated Kv.Pair message and the Pair data class. Bytes are copied in both
 * directions, through ByteString.toByteArray and ByteString.copyFrom, so neither side shares an
 * array with the other.
 */
package cosmos.base.kv.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object PairMapper : ProtobufTypeMapper<Pair, Kv.Pair> {

    override val descriptor: Descriptors.Descriptor = Kv.Pair.getDescriptor()
    override val parser = Kv.Pair.parser()

    override fun convert(obj: Kv.Pair) = Pair(
            key = obj.key.toByteArray(),
            value = obj.value.toByteArray()
    )

    override fun convert(obj: Pair) = Kv.Pair.newBuilder()
            .setKey(ByteString.copyFrom(obj.key))
            .setValue(ByteString.copyFrom(obj.value))
            .build()

}
