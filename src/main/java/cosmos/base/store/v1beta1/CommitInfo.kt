/*
 * Holds a commit's version and its per-store entries as a Kotlin value, and picks its wire format
 * at serialization time. Its custom serializer hands protobuf mapper encoders and decoders to
 * CommitInfoMapper, and sends every other format to the plugin-generated serializer kept alongside
 * it.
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
@Serializable(with = CommitInfo.KotlinxSerializer::class)
@SerialName("cosmos.base.store.v1beta1.CommitInfo")
data class CommitInfo(
    @ProtobufIndex(1)
    val version: Long,
    @ProtobufIndex(2)
    val storeInfos: List<StoreInfo>
) {

    /**
     * Declared so that the kept generated serializer can be reached through generatedSerializer().
     */
    companion object

    object KotlinxSerializer: KSerializer<CommitInfo> {

        private val delegator = generatedSerializer()
        /**
         * Reuses the generated descriptor, so every format sees the same field layout.
         */
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: CommitInfo) {
            // A protobuf mapper encoder receives the mapper's output as one value instead of
            // field-by-field encoding.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(CommitInfoMapper.serialize(value))
                return
            }

            delegator.serialize(encoder, value)
        }

        override fun deserialize(decoder: Decoder): CommitInfo {
            if (decoder is ProtobufMapperDecoder) {
                return CommitInfoMapper.deserialize(decoder.decodeByteArray())
            }

            return delegator.deserialize(decoder)
        }

    }
}
