/*
 * Maps the Kotlin MultiSignature to and from the generated protobuf message, and exposes that
 * message's descriptor and parser to the mapper interface.
 */
package cosmos.crypto.multisig.v1beta1

import com.google.protobuf.ByteString
import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

public object MultiSignatureMapper : ProtobufTypeMapper<MultiSignature, Multisig.MultiSignature> {
  override val descriptor: Descriptors.Descriptor = Multisig.MultiSignature.getDescriptor()

  override val parser: Parser<Multisig.MultiSignature> = Multisig.MultiSignature.parser()

  override fun convert(obj: MultiSignature): Multisig.MultiSignature =
      Multisig.MultiSignature.newBuilder().apply {
       // Each array is copied into its own ByteString in list order, so an empty list gives an
       // empty repeated field.
       addAllSignatures(obj.signatures.map{ ByteString.copyFrom(it) })
      }.build()

  /**
   * toByteArray returns a copy of each ByteString.
   */
  override fun convert(obj: Multisig.MultiSignature): MultiSignature = MultiSignature(obj.signaturesList.map{
          it.toByteArray() 
      } 
      )
}
