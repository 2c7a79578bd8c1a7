/*
 * Turns the ActionScript parameters object in the first argument into a DialogParameters value and
 * asks the context's dialog view controller to create a dialog from it, returning the controller's
 * integer identifier. Scalar fields are read by property name, then the actions, textFields and
 * data arrays are each walked into their own entry lists, and the theme, range and flag fields
 * follow. When ctx.v is false nothing is built and -1 is returned.
 */
package com.elsarix.extension.dialog.functions.dialogview;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.elsarix.extension.dialog.DialogContext;
import com.elsarix.extension.dialog.dialogview.DialogParameters;
import com.elsarix.extension.dialog.dialogview.DialogParametersAction;
import com.elsarix.extension.dialog.dialogview.DialogParametersDialogData;
import com.elsarix.extension.dialog.dialogview.DialogParametersTextField;
import com.elsarix.extension.dialog.theme.DialogTheme;
import com.elsarix.extension.dialog.util.FREUtils;

public class CreateFunction implements FREFunction
{
	public static final String TAG = CreateFunction.class.getSimpleName();

	@Override
	public FREObject call( final FREContext context, final FREObject[] args )
	{
		FREObject result = null;
		try
		{
			DialogContext ctx = (DialogContext) context;
			// Stays -1 unless the controller is reached, so a false ctx.v returns -1 rather than
			// null.
			int id = -1;
			if (ctx.v)
			{
				// Any failed property read, cast or conversion below jumps to the catch, so the
				// caller gets null rather than -1.
				FREObject paramsObject = args[ 0 ];
				DialogParameters params = new DialogParameters();
				params.id = paramsObject.getProperty("id").getAsInt();
				params.type = paramsObject.getProperty("type").getAsInt();
				params.style = paramsObject.getProperty("style").getAsString();
				params.disposeOnClose = paramsObject.getProperty("disposeOnClose").getAsBool();
				params.title = paramsObject.getProperty("title").getAsString();
				params.message = paramsObject.getProperty("message").getAsString();
				params.cancelable = paramsObject.getProperty("cancelable").getAsBool();
				params.cancelLabel = paramsObject.getProperty("cancelLabel").getAsString();
				
				// Array order is kept, so entry i of actions becomes element i of params.actions.
				// An empty array adds nothing, and a property that is not an array fails the cast.
				FREArray actionsArrayObject = (FREArray) paramsObject.getProperty("actions");
				for (int i=0; i < actionsArrayObject.getLength(); ++i)
				{
					FREObject actionObject = actionsArrayObject.getObjectAt(i);
					
					DialogParametersAction action = new DialogParametersAction();
					action.label = actionObject.getProperty("label").getAsString();
					action.style = actionObject.getProperty("style").getAsInt();
					action.index = actionObject.getProperty("index").getAsInt();
					
					params.actions.add(action);
				}
				
				// Text fields follow the same pattern as actions, one DialogParametersTextField
				// per array element in order.
				FREArray textFieldsArrayObject = (FREArray) paramsObject.getProperty("textFields");
				for (int i=0; i < textFieldsArrayObject.getLength(); ++i)
				{
					FREObject textFieldObject = textFieldsArrayObject.getObjectAt(i);
					
					DialogParametersTextField textField = new DialogParametersTextField();
					textField.text = textFieldObject.getProperty("text").getAsString();
					textField.placeholder = textFieldObject.getProperty("placeholder").getAsString();
					textField.isSecure = textFieldObject.getProperty("isSecure").getAsBool();
					textField.keyboardType = textFieldObject.getProperty("keyboardType").getAsInt();
					textField.autoFocus = textFieldObject.getProperty("autoFocus").getAsBool();
					
					params.textFields.add(textField);
				}
				
				FREArray dialogDataArrayObject = (FREArray) paramsObject.getProperty("data");
				for (int i=0; i < dialogDataArrayObject.getLength(); ++i)
				{
					FREObject dialogDataObject = dialogDataArrayObject.getObjectAt(i);
					
					DialogParametersDialogData data = new DialogParametersDialogData();
					// The inner property is also named data and is separate from the outer data
					// array being walked. Its strings and its values numbers are converted by
					// FREUtils helpers.
					data.data = FREUtils.GetObjectAsArrayOfStrings((FREArray) dialogDataObject.getProperty("data"));
					data.selectedIndex = dialogDataObject.getProperty("selectedIndex").getAsInt();
					data.name = dialogDataObject.getProperty("name").getAsString();
					data.values = FREUtils.GetObjectAsArrayOfNumbers((FREArray) dialogDataObject.getProperty("values"));
					
					params.data.add(data);
				}
				
				// Only the theme object's type string is passed on, and no other theme property is
				// read here.
				params.theme = new DialogTheme(paramsObject.getProperty("theme").getProperty("type").getAsString());
				params.minimum = paramsObject.getProperty("minimum").getAsDouble();
				params.maximum = paramsObject.getProperty("maximum").getAsDouble();
				params.customFlag1 = paramsObject.getProperty("customFlag1").getAsBool();
				params.customFlag2 = paramsObject.getProperty("customFlag2").getAsBool();
				params.customFlag3 = paramsObject.getProperty("customFlag3").getAsBool();
				
				// The other functions in this package look up the dialog by the id returned here
				// through getViewByIdentifier or disposeViewByIdentifier.
				id = ctx.dialogViewController().create(params);
			}
			
			result = FREObject.newObject( id );
		}
		catch (Exception e) 
		{
			FREUtils.handleException(e);
		}
		// Null here means an exception was caught, which differs from the -1 returned when ctx.v
		// is false.
		return result;
	}

}
