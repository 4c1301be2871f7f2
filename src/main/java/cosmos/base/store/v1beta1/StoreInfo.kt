/*
 * Holds a store's name and commit ID as a Kotlin value with a custom serializer. Under a protobuf
 * mapper encoder or decoder the work goes to StoreInfoMapper, and any other format uses the
 * plugin-generated serializer kept by KeepGeneratedSerializer.
 */
package cosmos.base.store.v1beta1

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
@Serializable(with = StoreInfo.KotlinxSerializer::class)
@SerialName("cosmos.base.store.v1beta1.StoreInfo")
data class StoreInfo(
    @ProtobufIndex(1)
    val name: String,
    @ProtobufIndex(2)
    val commitId: CommitID
) {

    /**
     * Needed so that generatedSerializer() can be reached from the nested serializer.
     */
    companion object

    object KotlinxSerializer: KSerializer<StoreInfo> {

        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: StoreInfo) {
            // A protobuf mapper encoder gets the whole mapped message as one value instead of
            // separate fields.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(StoreInfoMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): StoreInfo {
            // The decoder's entire byte array is handed to StoreInfoMapper.deserialize instead of
            // being read field by field.
            if (decoder is ProtobufMapperDecoder) {
                return StoreInfoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }
}
