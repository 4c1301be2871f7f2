/*
 * Copies key, input and output one-to-one in both directions between the Kotlin DominoOp and the
 * generated ProofOuterClass.DominoOp message; DominoOp's serializer calls it for protobuf mapper
 * encoders and decoders.
 */
package pelveza.crypto

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

internal object DominoOpMapper: ProtobufTypeMapper<DominoOp, ProofOuterClass.DominoOp> {
    override val descriptor: Descriptors.Descriptor = ProofOuterClass.DominoOp.getDescriptor()
    override val parser: Parser<ProofOuterClass.DominoOp> = ProofOuterClass.DominoOp.parser()

    override fun convert(obj: ProofOuterClass.DominoOp) = DominoOp(
        key = obj.key,
        input = obj.input,
        output = obj.output,
    )

    override fun convert(obj: DominoOp): ProofOuterClass.DominoOp = ProofOuterClass.DominoOp.newBuilder()
        .run {
            setKey(obj.key)
            setInput(obj.input)
            setOutput(obj.output)

            build()
        }
}
