/*
 * Models the field-less Commit request. Its serializer sends protobuf mapper encoders and decoders
 * through RequestCommitMapper, and every other kotlinx format goes through the plugin-generated
 * serializer.
 */
package pelveza.abci

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * The class declares no properties, so one instance carries no data and serializes to an empty
 * message.
 */
@KeepGeneratedSerializer
@Serializable(with = RequestCommit.KotlinxSerializer::class)
@SerialName("pelveza.abci.RequestCommit")
class RequestCommit {

    object KotlinxSerializer : KSerializer<RequestCommit> {

        override val descriptor: SerialDescriptor
        private val delegator: KSerializer<RequestCommit>

        /**
         * The assignment order matters here: descriptor is taken from delegator, so delegator is
         * set first.
         */
        init {
            delegator = generatedSerializer()
            descriptor = delegator.descriptor
        }

        override fun serialize(encoder: Encoder, value: RequestCommit) {
            // The mapper serializes an empty protobuf message, so the encoded value carries no
            // fields.
            if (encoder is ProtobufMapperEncoder) {
                encoder.encodeValue(value = RequestCommitMapper.serialize(obj = value))
            } else {
                delegator.serialize(encoder, value)
            }
        }

        /**
         * Under the protobuf mapper decoder the whole message is first read as bytes and then
         * parsed by the mapper.
         */
        override fun deserialize(decoder: Decoder): RequestCommit {
            if (decoder is ProtobufMapperDecoder) {
                return RequestCommitMapper.deserialize(bytes = decoder.decodeByteArray())
            }
            return delegator.deserialize(decoder)
        }
    }
}
