/*
 * Converts between the Kotlin SimulateResponse and the generated protobuf message
 * ServiceOuterClass.SimulateResponse in both directions, handing each nested field to its own
 * mapper.
 */
package cosmos.tx.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import cosmos.base.abci.v1beta1.GasInfoMapper
import cosmos.base.abci.v1beta1.ResultMapper

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SimulateResponseMapper : ProtobufTypeMapper<SimulateResponse, ServiceOuterClass.SimulateResponse> {
    override val descriptor: Descriptors.Descriptor = ServiceOuterClass.SimulateResponse.getDescriptor()
    override val parser: Parser<ServiceOuterClass.SimulateResponse> = ServiceOuterClass.SimulateResponse.parser()

    /**
     * Both fields are always set, because the Kotlin properties are non-null.
     */
    override fun convert(obj: SimulateResponse) = ServiceOuterClass.SimulateResponse.newBuilder().also { b ->
        b.setGasInfo(GasInfoMapper.convert(obj.gasInfo))
        b.setResult(ResultMapper.convert(obj.result))
    }.build()

    /**
     * Arguments are positional, gas info first and then result, matching the constructor order.
     */
    override fun convert(obj: ServiceOuterClass.SimulateResponse) = SimulateResponse(
        GasInfoMapper.convert(obj.gasInfo),
        ResultMapper.convert(obj.result),
    )
}
