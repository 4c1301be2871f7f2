/*
 * Names a sender plus the module and route of an invariant, and routes its serialization. When the
 * encoder or decoder is a protobuf mapper one, MsgVerifyInvariantMapper does the work. Otherwise
 * the generated serializer writes the three strings as fields 1 to 3.
 */
package cosmos.crisis.v1beta1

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
@Serializable(with = MsgVerifyInvariant.KotlinxSerializer::class)
@SerialName("cosmos.crisis.v1beta1.MsgVerifyInvariant")
data class MsgVerifyInvariant(
    @ProtobufIndex(1)
    val sender: String,
    @ProtobufIndex(2)
    val invariantModuleName: String,
    @ProtobufIndex(3)
    val invariantRoute: String,
) {

    object KotlinxSerializer : KSerializer<MsgVerifyInvariant> {

        /**
         * Generated serializer for the fallback path; its descriptor lists the three string fields
         * in ProtobufIndex order.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgVerifyInvariant) {
            // Mapper encoders take the message as protobuf bytes; return so it is not written twice.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(MsgVerifyInvariantMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): MsgVerifyInvariant {
            if (decoder is ProtobufMapperDecoder) {
                // The mapper decoder returns the whole message from decodeByteArray, and
                // MsgVerifyInvariantMapper builds all three fields from it.
                return MsgVerifyInvariantMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }
    }
}
