/*
 * Describes a transaction type by its fullname and the message descriptors it accepts, and chooses
 * how that value is encoded. A protobuf mapper encoder or decoder handles the whole value, msgs
 * included, as one byte array converted by TxDescriptorMapper. Other formats use the
 * plugin-generated serializer, which handles each list element with MsgDescriptor's own
 * serializer.
 */
package cosmos.base.reflection.v2alpha1

import kotlinx.serialization.ExperimentalSerializationApi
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
@Serializable(with = TxDescriptor.KotlinxSerializer::class)
@SerialName("cosmos.base.reflection.v2alpha1.TxDescriptor")
data class TxDescriptor(
    @ProtobufIndex(1) val fullname: String,
    @ProtobufIndex(2) val msgs: List<MsgDescriptor>,
) {

    @OptIn(ExperimentalSerializationApi::class)
    object KotlinxSerializer : KSerializer<TxDescriptor> {

        /**
         * The generated serializer used for non-mapper formats. It also supplies the descriptor,
         * so both paths report the same serial name and fields.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: TxDescriptor) {
            // Protobuf mapper encoders take the message's binary form directly
            if (encoder is ProtobufMapperEncoder) {
                return encoder.encodeValue(TxDescriptorMapper.serialize(value))
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): TxDescriptor {
            if (decoder is ProtobufMapperDecoder) {
                // Reads the complete message as bytes, so the nested msgs are restored by the
                // mapper and not by the generated serializer.
                return TxDescriptorMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }


}
