/*
 * Holds a peer address made of an id, an ip and an unsigned port, with protobuf field numbers 1 to
 * 3. Its custom serializer chooses a path by encoder type. Protobuf mapper encoders and decoders
 * get the binary form from NetAddressMapper, and every other format falls back to the generated
 * serializer.
 */
package pelveza.p2p

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(NetAddress.KotlinxSerializer::class)
@SerialName("pelveza.p2p.NetAddress")
public data class NetAddress(
    @ProtobufIndex(1) public val id: String,
    @ProtobufIndex(2) public val ip: String,
    @ProtobufIndex(3) public val port: UInt
) {


    public object KotlinxSerializer : KSerializer<NetAddress> {

        private val delegator: KSerializer<NetAddress> = generatedSerializer()

        /**
         * Reusing the generated descriptor makes both paths report the same schema.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        // Protobuf-backed encoders get the mapper's binary form; everything else uses the delegate.
        override fun serialize(encoder: Encoder, value: NetAddress) {
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(NetAddressMapper.serialize(value))
                else                     -> delegator.serialize(encoder, value)
            }
        }

        /**
         * Mirrors serialize by reading back as a byte array what the protobuf branch wrote, then
         * parsing it with NetAddressMapper.
         */
        override fun deserialize(decoder: Decoder): NetAddress {
            return when (decoder) {
                is ProtobufMapperDecoder -> NetAddressMapper.deserialize(decoder.decodeByteArray())
                else                     -> delegator.deserialize(decoder)
            }
        }

    }

}
