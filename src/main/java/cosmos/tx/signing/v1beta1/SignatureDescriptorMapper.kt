/*
 * Converts Cosmos signature descriptors between the generated protobuf messages and Kotlin values,
 * in both directions. The top-level mapper hands the public key to AnyMapper and the signature
 * data to DataMapper. DataMapper picks SingleMapper or MultiMapper from the oneof, and MultiMapper
 * calls back into DataMapper for each nested signature, so multisig trees of any depth convert
 * recursively. Each mapper also exposes the message's descriptor and parser.
 */
package cosmos.tx.signing.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.crypto.multisig.v1beta1.CompactBitArrayMapper

import google.protobuf.AnyMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper
import kr.jadekim.protobuf.util.asJavaType
import kr.jadekim.protobuf.util.asKotlinType

object SignatureDescriptorMapper : ProtobufTypeMapper<SignatureDescriptor, Signing.SignatureDescriptor> {

    override val descriptor: Descriptors.Descriptor = Signing.SignatureDescriptor.getDescriptor()
    override val parser: Parser<Signing.SignatureDescriptor> = Signing.SignatureDescriptor.parser()

    /**
     * Each field converts on its own and needs no earlier call, so the result depends only on this
     * message.
     */
    override fun convert(obj: Signing.SignatureDescriptor): SignatureDescriptor = SignatureDescriptor(
        publicKey = AnyMapper.convert(obj.publicKey),
        data = DataMapper.convert(obj.data),
        sequence = obj.sequence.asKotlinType,
    )

    override fun convert(obj: SignatureDescriptor): Signing.SignatureDescriptor =
        Signing.SignatureDescriptor.newBuilder().apply {
            publicKey = AnyMapper.convert(obj.publicKey)
            data = DataMapper.convert(obj.data)
            sequence = obj.sequence.asJavaType
        }.build()

    object DataMapper :
        ProtobufTypeMapper<SignatureDescriptor.Data, Signing.SignatureDescriptor.Data> {

        override val descriptor: Descriptors.Descriptor = Signing.SignatureDescriptor.Data.getDescriptor()
        override val parser: Parser<Signing.SignatureDescriptor.Data> =
            Signing.SignatureDescriptor.Data.parser()

        // The map holds lambdas rather than values, so only the chosen branch's getter and mapper
        // run. For example, a message with multi set has sumCase number 2, so only the Multi
        // lambda is invoked and obj.single is never read.
        override fun convert(obj: Signing.SignatureDescriptor.Data): SignatureDescriptor.Data {
            // The oneof branch is picked by its field number; an unset oneof has no entry and fails
            return SignatureDescriptor.Data(
                mapOf<Int, () -> SignatureDescriptor.Data.SumOneOf>(
                    1 to { SignatureDescriptor.Data.SumOneOf.Single(SingleMapper.convert(obj.single)) },
                    2 to { SignatureDescriptor.Data.SumOneOf.Multi(MultiMapper.convert(obj.multi)) },
                ).getValue(obj.sumCase.number).invoke()
            )
        }

        override fun convert(obj: SignatureDescriptor.Data): Signing.SignatureDescriptor.Data =
            Signing.SignatureDescriptor.Data.newBuilder().apply {
                val value = obj.sum
                // Assigning single or multi on the builder also sets the builder's oneof case, so
                // the built message carries whichever branch the Kotlin value held.
                when (value) {
                    is SignatureDescriptor.Data.SumOneOf.Single -> single = SingleMapper.convert(value.value)
                    is SignatureDescriptor.Data.SumOneOf.Multi -> multi = MultiMapper.convert(value.value)
                }
            }.build()

        object MultiMapper :
            ProtobufTypeMapper<SignatureDescriptor.Data.Multi, Signing.SignatureDescriptor.Data.Multi> {

            override val descriptor: Descriptors.Descriptor =
                Signing.SignatureDescriptor.Data.Multi.getDescriptor()

            override val parser: Parser<Signing.SignatureDescriptor.Data.Multi> =
                Signing.SignatureDescriptor.Data.Multi.parser()

            // Each nested signature goes back through DataMapper, which may reach MultiMapper
            // again. Nesting depth is bounded only by the call stack, and list order is kept.
            override fun convert(obj: Signing.SignatureDescriptor.Data.Multi): SignatureDescriptor.Data.Multi =
                SignatureDescriptor.Data.Multi(
                    bitarray = CompactBitArrayMapper.convert(obj.bitarray),
                    signatures = obj.signaturesList.map { DataMapper.convert(it) }
                )

            override fun convert(obj: SignatureDescriptor.Data.Multi): Signing.SignatureDescriptor.Data.Multi =
                Signing.SignatureDescriptor.Data.Multi.newBuilder().apply {
                    bitarray = CompactBitArrayMapper.convert(obj.bitarray)
                    // addAllSignatures appends in list order, so the indexes line up with the bits
                    // of the converted bitarray in the same order the Kotlin list had them.
                    addAllSignatures(obj.signatures.map { DataMapper.convert(it) })
                }.build()
        }

        object SingleMapper :
            ProtobufTypeMapper<SignatureDescriptor.Data.Single, Signing.SignatureDescriptor.Data.Single> {

            override val descriptor: Descriptors.Descriptor =
                Signing.SignatureDescriptor.Data.Single.getDescriptor()

            override val parser: Parser<Signing.SignatureDescriptor.Data.Single> =
                Signing.SignatureDescriptor.Data.Single.parser()

            override fun convert(obj: Signing.SignatureDescriptor.Data.Single): SignatureDescriptor.Data.Single =
                SignatureDescriptor.Data.Single(
                    mode = SignMode.forNumber(obj.mode.number),
                    signature = obj.signature.toByteArray()
                )

            override fun convert(obj: SignatureDescriptor.Data.Single): Signing.SignatureDescriptor.Data.Single =
                Signing.SignatureDescriptor.Data.Single.newBuilder().apply {
                    // Generated protobuf forNumber returns null for an unknown number, and the
                    // builder setter rejects null, so the mode must be one the Java enum defines.
                    mode = Signing.SignMode.forNumber(obj.mode.number)
                    // copyFrom copies the array, so later writes to obj.signature do not reach the
                    // built message.
                    signature = ByteString.copyFrom(obj.signature)
                }.build()
        }
    }
}
