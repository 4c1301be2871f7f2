/*
 * Pairs a module name with a key-value store key name. The pair is serialized in one of two ways:
 * as bytes from StoreKeyConfigMapper when a protobuf mapper encoder or decoder is in use, and
 * through the kept generated serializer for every other format. Module holds a list of these
 * values in overrideStoreKeys.
 */
package cosmos.app.runtime.v1alpha1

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
@Serializable(with = StoreKeyConfig.KotlinxSerializer::class)
@SerialName("cosmos.app.runtime.v1alpha1.StoreKeyConfig")
data class StoreKeyConfig(
    @ProtobufIndex(1)
    val moduleName: String,
    @ProtobufIndex(2)
    val kvStoreKey: String,
) {

    object KotlinxSerializer : KSerializer<StoreKeyConfig> {

        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: StoreKeyConfig) {
            // Protobuf mapper encoders take the mapper's bytes; other formats use the delegator.
            if (encoder is ProtobufMapperEncoder) {
                // The early return matters, because falling through would also write every field
                // through the delegator after the mapper bytes.
                encoder.encodeValue(StoreKeyConfigMapper.serialize(value))
                return
            }
            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): StoreKeyConfig {
            if (decoder is ProtobufMapperDecoder) {
                return StoreKeyConfigMapper.deserialize(decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
