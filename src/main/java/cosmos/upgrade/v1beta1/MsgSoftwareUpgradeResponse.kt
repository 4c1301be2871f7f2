/*
 * Lets MsgSoftwareUpgradeResponse, which has no fields, pick its encoding from the encoder or
 * decoder in use. Protobuf mapper streams go through MsgSoftwareUpgradeResponseMapper, and every
 * other format falls back to the plugin-generated serializer that KeepGeneratedSerializer keeps.
 */
package cosmos.upgrade.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

@KeepGeneratedSerializer
@Serializable(MsgSoftwareUpgradeResponse.KotlinxSerializer::class)
@SerialName("cosmos.upgrade.v1beta1.MsgSoftwareUpgradeResponse")
class MsgSoftwareUpgradeResponse {

    object KotlinxSerializer: KSerializer<MsgSoftwareUpgradeResponse> {
        /**
         * generatedSerializer is reachable only because of KeepGeneratedSerializer, and it
         * supplies both the descriptor and the fallback path.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgSoftwareUpgradeResponse) {
            if (encoder is ProtobufMapperEncoder) {

                // The mapper's serialized form is written through a single encodeValue call
                // instead of field by field.
                encoder.encodeValue(
                    MsgSoftwareUpgradeResponseMapper.serialize(value)
                )
            } else {
                delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): MsgSoftwareUpgradeResponse {
            // A mapper decoder reads the message as a byte array, and the mapper's deserialize
            // turns it back into the Kotlin type.
            if (decoder is ProtobufMapperDecoder) {
                return MsgSoftwareUpgradeResponseMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
