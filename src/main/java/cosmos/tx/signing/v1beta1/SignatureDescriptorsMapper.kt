/*
 * Converts between the Kotlin SignatureDescriptors and the generated protobuf message in both
 * directions, handing each list element to SignatureDescriptorMapper; descriptor and parser come
 * straight from the generated message class.
 */
package cosmos.tx.signing.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object SignatureDescriptorsMapper :
    ProtobufTypeMapper<SignatureDescriptors, Signing.SignatureDescriptors> {
    override val descriptor: Descriptors.Descriptor = Signing.SignatureDescriptors.getDescriptor()
    override val parser: Parser<Signing.SignatureDescriptors> = Signing.SignatureDescriptors.parser()

    override fun convert(obj: Signing.SignatureDescriptors): SignatureDescriptors {
        // Element order is kept, and an empty repeated field yields an empty list.
        return SignatureDescriptors(obj.signaturesList.map { SignatureDescriptorMapper.convert(it) })
    }

    override fun convert(obj: SignatureDescriptors): Signing.SignatureDescriptors {
        return Signing.SignatureDescriptors.newBuilder()
            .addAllSignatures(obj.signatures.map { SignatureDescriptorMapper.convert(it) })
            .build()
    }
}
