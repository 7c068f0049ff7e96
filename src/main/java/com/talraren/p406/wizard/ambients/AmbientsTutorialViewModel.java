/*
 * Backs the environments tutorial step. It holds the tutorial flag bound to the layout and reads
 * and writes the matching preference through the inherited preferencesRepo. It also looks up a
 * plant's root Ambient through its own PlantRepository.
 */
package com.talraren.p406.wizard.ambients;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.talraren.p406.data.model.entities.Ambient;
import com.talraren.p406.data.repository.PlantRepository;
import com.talraren.p406.wizard.generic.ProgressModel;
import com.talraren.p406.wizard.generic.ToolbarModel;
import com.talraren.p406.wizard.generic.WizardViewModel;

public class AmbientsTutorialViewModel extends WizardViewModel {
    public MutableLiveData<Boolean> showTutorial = new MutableLiveData<>();
    private final PlantRepository plantRepo;

    private AmbientsTutorialViewModel(Application application, ToolbarModel toolbarModel, ProgressModel progressModel) {
        super(application, toolbarModel, progressModel);

        plantRepo = new PlantRepository(application);
    }

    /**
     * Does nothing while the field is still null, such as before the fragment's observer has run.
     * Otherwise it removes the stored value and then stores the field's inverse. For example, a
     * stored true makes the field false, so true is stored again unless the field changed in the
     * meantime.
     */
    void checkShowTutorial() {
        if (showTutorial.getValue() != null) {
            preferencesRepo.removeShowAmbientsTutorial();
            if (showTutorial.getValue()) {
                preferencesRepo.setShowAmbientsTutorial(false);
            } else {
                preferencesRepo.setShowAmbientsTutorial(true);
            }

        }
    }

    /**
     * Builds a fresh LiveData on each call, holding the preference as read now; nothing here
     * updates it when the preference changes later.
     */
    MutableLiveData<Boolean> showTutorial() {
        MutableLiveData<Boolean> show = new MutableLiveData<>();
        show.setValue(preferencesRepo.showAmbientsTutorial());
        return show;
    }

    public Ambient getRootAmbientForPlant(String idPlant) {
        return plantRepo.getRootAmbientForPlant(idPlant);
    }

    public static class Factory implements ViewModelProvider.Factory {

        private final Application application;
        private final ToolbarModel toolbarModel;
        private final ProgressModel progressModel;

        public Factory(Application application, ToolbarModel toolbarModel, ProgressModel progressModel) {
            this.application = application;
            this.toolbarModel = toolbarModel;
            this.progressModel = progressModel;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public AmbientsTutorialViewModel create(@NonNull Class modelClass) {
            return new AmbientsTutorialViewModel(application, toolbarModel, progressModel);
        }

    }
}
