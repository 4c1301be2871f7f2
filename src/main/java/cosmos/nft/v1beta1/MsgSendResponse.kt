/*
 * Declares a response type with no fields. Its serializer sends Protobuf mapper encoders and
 * decoders through MsgSendResponseMapper and every other format to the default serializer. With no
 * properties, all instances carry identical content.
 */
package cosmos.nft.v1beta1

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
@Serializable(with = MsgSendResponse.KotlinxSerializer::class)
@SerialName("cosmos.nft.v1beta1.MsgSendResponse")
class MsgSendResponse {

	object KotlinxSerializer : KSerializer<MsgSendResponse> {

		private val delegator = generatedSerializer()

		override val descriptor: SerialDescriptor = delegator.descriptor

		override fun serialize(encoder: Encoder, value: MsgSendResponse) {
			when (encoder) {
				is ProtobufMapperEncoder -> encoder.encodeValue(
					MsgSendResponseMapper.serialize(
						value
					)
				)
				else -> delegator.serialize(encoder, value)
			}
		}

		/**
		 * The payload is still read as bytes and passed to MsgSendResponseMapper, although there
		 * is no field to fill.
		 */
		override fun deserialize(decoder: Decoder): MsgSendResponse {
			return when (decoder) {
				is ProtobufMapperDecoder -> MsgSendResponseMapper.deserialize(decoder.decodeByteArray())
				else -> delegator.deserialize(decoder)
			}
		}
	}
}
