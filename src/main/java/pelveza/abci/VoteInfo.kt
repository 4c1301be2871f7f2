/*
 * Records whether a validator signed the last block, embedding a full Validator. Its serializer
 * sends protobuf-mapper encoders and decoders through VoteInfoMapper as a whole message, and falls
 * back to the plugin-generated serializer for other formats, reusing that serializer's descriptor.
 */
package pelveza.abci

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
@Serializable(with = VoteInfo.KotlinxSerializer::class)
@SerialName("pelveza.abci.VoteInfo")
data class VoteInfo(
    @ProtobufIndex(1) val validator: Validator,
    @ProtobufIndex(2) val signedLastBlock: Boolean
) {

    object KotlinxSerializer : KSerializer<VoteInfo> {
        /**
         * generatedSerializer() is only reachable because of KeepGeneratedSerializer.
         */
        private val delegator = generatedSerializer()
        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: VoteInfo) {
          return if (encoder is ProtobufMapperEncoder) {
            encoder.encodeValue(VoteInfoMapper.serialize(value))
          } else {
            delegator.serialize(encoder, value)
          }
        }

        override fun deserialize(decoder: Decoder): VoteInfo {
          // On this path the whole VoteInfo, nested Validator included, comes from one byte array
          // handed to VoteInfoMapper.
          return if (decoder is ProtobufMapperDecoder) {
            VoteInfoMapper.deserialize(decoder.decodeByteArray())
          } else {
            delegator.deserialize(decoder)
          }
        }
    }
}
