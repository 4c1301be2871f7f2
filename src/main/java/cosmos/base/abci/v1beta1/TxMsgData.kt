/*
 * Carries the per-message results of a transaction, both the deprecated data list and the
 * Any-packed msgResponses, and chooses its encoding by format. Protobuf-mapper encoders and
 * decoders go through TxMsgDataMapper as bytes, while any other format uses the plugin-generated
 * serializer. Any here is the imported google.protobuf.Any, which shadows Kotlin's own Any inside
 * this file.
 */
package cosmos.base.abci.v1beta1

import google.protobuf.Any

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

/**
 * TxMsgData defines a list of MsgData.
 */
@KeepGeneratedSerializer
@Serializable(with = TxMsgData.KotlinxSerializer::class)
@SerialName("cosmos.base.abci.v1beta1.TxMsgData")
data class TxMsgData(
    /**
     * data field is deprecated.
     * msg_responses should be used instead
     */
    @Deprecated("") @ProtobufIndex(1) val data: List<MsgData>,
    /**
     * msg_responses contains the Msg handler responses packed into Anys.
     */
    @ProtobufIndex(2) val msgResponses: List<Any>
) {

	object KotlinxSerializer : KSerializer<TxMsgData> {

		private val delegator = generatedSerializer()

		override val descriptor: SerialDescriptor = delegator.descriptor

		/**
		 * Only the encoder's runtime type decides between mapper bytes and the generated
		 * field-by-field encoding.
		 */
		override fun serialize(encoder: Encoder, value: TxMsgData) {
			when (encoder) {
				is ProtobufMapperEncoder -> encoder.encodeValue(TxMsgDataMapper.serialize(value))
				else -> delegator.serialize(encoder, value)
			}
		}

		override fun deserialize(decoder: Decoder): TxMsgData {
			return when (decoder) {
				is ProtobufMapperDecoder -> TxMsgDataMapper.deserialize(decoder.decodeByteArray())
				else -> delegator.deserialize(decoder)
			}
		}

	}
}
