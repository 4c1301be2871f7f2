/*
 * Converts between the Kotlin SimulationResponse and the protobuf Abci.SimulationResponse, handing
 * each nested field to GasInfoMapper or ResultMapper, and exposes the descriptor and parser that
 * the ProtobufTypeMapper base needs.
 */
package cosmos.base.abci.v1beta1

import com.google.protobuf.Descriptors
import com.google.protobuf.Parser

import kr.jadekim.protobuf.converter.mapper.ProtobufTypeMapper

object SimulationResponseMapper : ProtobufTypeMapper<SimulationResponse, Abci.SimulationResponse> {

	override val descriptor: Descriptors.Descriptor = Abci.SimulationResponse.getDescriptor()

	override val parser: Parser<Abci.SimulationResponse> = Abci.SimulationResponse.parser()

	override fun convert(obj: Abci.SimulationResponse): SimulationResponse {
		return (SimulationResponse(
			GasInfoMapper.convert(obj.gasInfo),
			ResultMapper.convert(obj.result),

		))
	}

	/**
	 * Each nested Kotlin value is converted to its protobuf form first, then stored on the builder
	 * before build() is called.
	 */
	override fun convert(obj: SimulationResponse): Abci.SimulationResponse {
		return (Abci.SimulationResponse.newBuilder().apply{
			setGasInfo(GasInfoMapper.convert(obj.gasInfo))
			setResult(ResultMapper.convert(obj.result))

		}).build()
	}

}
