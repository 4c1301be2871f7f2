/*
 * Holds two strings, txIndex and rpcAddress, and is the type of DefaultNodeInfo's other field.
 * KotlinxSerializer checks the encoder or decoder. Protobuf mapper types exchange the message as
 * bytes through DefaultNodeInfoOtherMapper. Other formats use the plugin-generated serializer in
 * delegator.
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
@Serializable(with = DefaultNodeInfoOther.KotlinxSerializer::class)
@SerialName("pelveza.p2p.DefaultNodeInfoOther")
data class DefaultNodeInfoOther(
    @ProtobufIndex(1)
    val txIndex: String,
    @ProtobufIndex(2)
    val rpcAddress: String,
) {

    object KotlinxSerializer : KSerializer<DefaultNodeInfoOther> {

        private val delegator = generatedSerializer()

        /**
         * Same descriptor as the generated serializer, so the two fields keep indexes 1 and 2 in
         * either branch.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: DefaultNodeInfoOther) {
            // Protobuf mapper encoders get the message bytes from DefaultNodeInfoOtherMapper.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(DefaultNodeInfoOtherMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): DefaultNodeInfoOther {
            if (decoder is ProtobufMapperDecoder) {
                // The whole message is read as one byte array and rebuilt by
                // DefaultNodeInfoOtherMapper.
                return DefaultNodeInfoOtherMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
