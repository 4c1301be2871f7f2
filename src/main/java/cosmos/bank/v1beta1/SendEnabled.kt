/*
 * Models whether one denom may be sent, and serializes it along one of two paths chosen by the
 * encoder or decoder in use. With the protobuf mapper encoder or decoder, the whole value passes
 * through SendEnabledMapper as one protobuf message. With any other format, the plugin-generated
 * serializer, kept by KeepGeneratedSerializer, handles the fields one by one.
 */
package cosmos.bank.v1beta1

import kotlinx.serialization.KSerializer
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

import kr.jadekim.protobuf.annotation.ProtobufIndex
import kr.jadekim.protobuf.kotlinx.ProtobufMapperDecoder
import kr.jadekim.protobuf.kotlinx.ProtobufMapperEncoder

/**
 * SendEnabled maps coin denom to a send_enabled status (whether a denom is
 * sendable).
 */
@KeepGeneratedSerializer
@Serializable(with = SendEnabled.KotlinxSerializer::class)
@SerialName("cosmos.bank.v1beta1.SendEnabled")
data class SendEnabled(

    @ProtobufIndex(1)
    val denom: String,

    @ProtobufIndex(2)
    val enabled: Boolean,

) {

    internal object KotlinxSerializer : KSerializer<SendEnabled> {
        /**
         * The generated serializer is used here because asking for this class's serializer would
         * return this object and recurse.
         */
        private val delegator = generatedSerializer()

        override val descriptor: SerialDescriptor = delegator.descriptor

        override fun serialize(encoder: Encoder, value: SendEnabled) {
            when {
                // The message is written as one value built by the mapper, not field by field.
                encoder is ProtobufMapperEncoder -> encoder.encodeValue(SendEnabledMapper.serialize(value))
                else -> delegator.serialize(encoder, value)
            }
        }

        override fun deserialize(decoder: Decoder): SendEnabled {
            return when {
                // Reads the message as a single byte array, the counterpart of the encoder branch
                // in serialize.
                decoder is ProtobufMapperDecoder -> SendEnabledMapper.deserialize(decoder.decodeByteArray())
                else -> delegator.deserialize(decoder)
            }
        }
    }
}
