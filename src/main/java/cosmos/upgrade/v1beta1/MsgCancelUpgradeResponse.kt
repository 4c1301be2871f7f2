/*
 * Declares the empty response to a cancel-upgrade request and its serializer. Mapper encoders and
 * decoders go through MsgCancelUpgradeResponseMapper, and other formats use the generated
 * serializer. It is a plain class with no properties, so two instances compare by identity rather
 * than by value.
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
@Serializable(with = MsgCancelUpgradeResponse.KotlinxSerializer::class)
@SerialName("cosmos.upgrade.v1beta1.MsgCancelUpgradeResponse")
public class MsgCancelUpgradeResponse {

    public companion object;
    public object KotlinxSerializer : KSerializer<MsgCancelUpgradeResponse> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: MsgCancelUpgradeResponse) {
            // The encoder's runtime type picks the path, and mapper encoders get the mapper's
            // serialize output.
            when (encoder) {
                is ProtobufMapperEncoder -> encoder.encodeValue(MsgCancelUpgradeResponseMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        /**
         * A mapper decoder supplies raw bytes that the mapper turns into a new instance.
         */
        override fun deserialize(decoder: Decoder): MsgCancelUpgradeResponse =
            when (decoder) {
                is ProtobufMapperDecoder -> MsgCancelUpgradeResponseMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
    }
}
